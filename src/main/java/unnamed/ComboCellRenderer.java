package unnamed;

import com.jgoodies.util.Utilities;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

// list cell renderer used to render the combo box items in the editor as well as in the list
class ComboCellRenderer extends JLabel implements ListCellRenderer {
	
	/**
	 * The row index of the cell being rendered; -1 means the combo box editor or display area
	 * rather than a popup list row.
	 */
	private int row = 0;
	
	private boolean selected = false;
	
	private boolean twoColumn = false;
	
	private String primaryText = null;
	
	private String secondaryText = null;
	
	private Color accentColor = null;
	
	final EditableControl owner;
	
	public ComboCellRenderer (EditableControl owner) {
		
		super ();
		
		this.owner = owner;
		
		setOpaque (true);
		
		// set two column mode if necessary
		twoColumn = (owner.primaryTexts != null && owner.secondaryTexts != null);
		
	}
	
	// this function customizes the cell renderer - it handles selection states
	@Override
	public Component getListCellRendererComponent (JList list, // the rendering list
        Object value, // the object to be rendered
        int index, // index of the list
        boolean isSelected, // is the cell selected
        boolean cellHasFocus) { // does the cell has the input focus
		
		// our changes are based on index values
		row = index;
		
		selected = isSelected;
		
		// Recomputed on every call so the mode follows the owner's current text arrays rather than
		// the state at construction time.
		twoColumn = (owner.primaryTexts != null && owner.secondaryTexts != null);
		
		// if the cell is associated with an existing data row, display those data,
		// otherwise use the text of the given value
		if (twoColumn) {
			
			// A negative index renders the editor area, so the owner's arrays are not indexed and
			// the value's own text is used instead.
			if (index >= 0) {
				
				primaryText = owner.primaryTexts[row];
				
				secondaryText = owner.secondaryTexts[row];
				
			} else {
				
				// On a null value the previous secondary text is kept, but the label text is set
				// to null below.
				if (value != null) {
					
					secondaryText = value.toString ();
					
				}
				
			}
			
			if (value == null) {
				
				this.setText (null);
				
			} else {
				
				this.setText (secondaryText);
				
			}
			
		} else {
			
			// Guarded against a null array, since single column mode may have only secondary texts
			// or neither.
			if (index >= 0 && owner.primaryTexts != null) {
				
				primaryText = owner.primaryTexts[row];
				
			} else {
				
				if (value != null) {
					
					primaryText = value.toString ();
					
				}
				
			}
			
			if (value == null) {
				
				this.setText (null);
				
			} else {
				
				this.setText (primaryText);
				
			}
			
		}
		
		// assure the text to be at least one char long
		if (getText () == null || getText ().length () == 0) {
			
			// set the text to a couple of spaces
			setText ("   ");
			
		}
		
		// generate highlighted or normal colors and backgrounds based on 
		// the selection state of this cell
		if (selected) {
			
			setBackground (list.getSelectionBackground ());
			
			setForeground (list.getSelectionForeground ());
			
			// The accent color is only used for the guide line drawn in two column mode.
			accentColor = owner.theme.getSelectionAccentColor ();
			
		} else {
			
			setBackground (list.getBackground ());
			
			setForeground (list.getForeground ());
			
			accentColor = owner.theme.getAccentColor ();
			
		}
		
		// The font is reapplied on every render so changes to the owner's scale factors take
		// effect without rebuilding the renderer.
		applyFont ();
		
		return this;
		
	}
	
	// this function performs the actual painting of the list cell
	@Override
	public void paintComponent (Graphics ga) {
		
		// cast the graphics object to graphics2D
		Graphics2D g2 = (Graphics2D)ga.create ();
		
		// switch on text antialiasing
		g2.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING,
			RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		
		// set background/foreground accordingly
		if (isOpaque ()) {
			
			// set background color
			g2.setPaint (getBackground ());
			
			// draw background
			g2.fillRect (0, 0, getWidth (), getHeight ());
			
		}
		
		// if we have cell text to paint, do so
		if (getText () != null) {
			
			// get the font render context and the corresponding line metrics
			FontRenderContext frc = new FontRenderContext (getFont ().getTransform (), true, true);
			// The returned metrics are discarded; each text layout's own descent sets the
			// baseline.
			getFont ().getLineMetrics (getText (), frc);
			
			// check for second column mode
			if (twoColumn && row != -1) {
				
				if (owner.editable) {
					
					// draw the secondary text if present
					if (secondaryText != null && secondaryText.length () > 0) {
						
						// create corresponding text layout
						TextLayout tsl = new TextLayout (secondaryText, getFont (), frc);
						
						// draw secondary text
						g2.setPaint (getForeground ());
						// The baseline sits one descent above the bottom edge, so descenders end
						// at the cell's bottom.
						tsl.draw (g2, (float)2, (float)getHeight () - tsl.getDescent ());
						
					}
					
					// set the guide lines color
					g2.setPaint (accentColor);
					
					// draw some guide lines
					g2.setStroke (new BasicStroke (1f));
					GeneralPath gp = new GeneralPath ();
					// The guide line is offset by the same 2 pixel inset used for the left aligned
					// text.
					gp.moveTo ((float)owner.markerX + 2, 0);
					gp.lineTo ((float)owner.markerX + 2, getHeight ());
					g2.draw (gp);
					
					// draw the primary text if present
					if (primaryText != null && primaryText.length () > 0) {
						
						// create corresponding text layout
						TextLayout tsl = new TextLayout (primaryText, getFont (), frc);
						
						// draw primary text
						g2.setPaint (getForeground ());
						tsl.draw (g2, (float)owner.textX, getHeight () - tsl.getDescent ());
						
					}
					
				} else {
					
					// draw the primary text if present
					if (primaryText != null && primaryText.length () > 0) {
						
						// create corresponding text layout
						TextLayout tsl = new TextLayout (primaryText, getFont (), frc);
						
						// draw primary text
						g2.setPaint (getForeground ());
						tsl.draw (g2, (float)2, (float)getHeight () - tsl.getDescent ());
						
					}
					
				}
				
			} else {
				
				// since we need special treatment for the editor type of this combo box we need to
				// check whether we pass the text to the renderer directly or whether we pass a corresponding
				// primary text
				
				String renderText = null;
				
				// Row -1 is the editor area; when not editable it shows the selected item's
				// primary text, or nothing when no item is selected.
				if (row == -1) {
					
					if (owner.editable) {
						
						renderText = getText ();
						
					} else {
						
						// Assumes primaryTexts is non null and covers the selected index whenever
						// the control is not editable.
						renderText = (owner.getSelectedIndex () != -1) ? owner.primaryTexts[owner.getSelectedIndex ()] : "";
						
					}
					
				} else {
					
					if (owner.editable) {
						
						renderText = getText ();
						
					} else {
						
						renderText = owner.primaryTexts[row];
						
					}
					
				}
				
				// draw the primary text if present
				if (renderText != null && renderText.length () > 0) {
					
					// create corresponding text layout
					TextLayout tsl = new TextLayout (renderText, getFont (), frc);
					
					// draw primary text
					g2.setPaint (getForeground ());
					tsl.draw (g2, (float)2, (float)getHeight () - tsl.getDescent ());
					
				}
				
			}
			
		}
		
		// cleanup memory
		g2.dispose ();
		
	}
	
	// this function sets the renderer font and logs a warning if this fails
	private void applyFont () {
		
		try {
			
			// On Mac only the vertical scale is applied; elsewhere the base font is stretched by
			// both scale factors.
			if (Utilities.IS_OS_MAC) {
				
				// try setting the best font for Mac os
				setFont (owner.theme.getScaledFont (owner.scaleY));
				
			} else {
				
				// try setting the owner.theme best font
				setFont (owner.theme.getFont ().deriveFont (AffineTransform.getScaleInstance (owner.scaleX, owner.scaleY)));
				
			}
			
		} catch (Exception ex) {
			
			// A failed font change is logged and the previous font is kept, so rendering
			// continues.
			EditableControl.logger.log (Level.WARNING, "failed to set font", ex);
			
		}
		
	}
	
}
