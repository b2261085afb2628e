/*
 * The editable page number field of PageNavigationBar. It selects all its text on focus gain. On
 * Enter or focus loss, it parses the page the user typed and asks the navigator to go there. If
 * the input is unusable or names the current page, it calls the model's refresh instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.StringTokenizer;

import javax.swing.JTextField;

class PageNumberField extends JTextField implements ActionListener,

FocusListener
{

	final PageNavigationBar owner;

	public PageNumberField(PageNavigationBar owner,String text)
	{
		super(text);
		this.owner=owner;
		addFocusListener(this);
		addActionListener(this);
	}
	
	public void detachListeners()
	{
		removeFocusListener(this);	
		removeActionListener(this);
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		selectAll();
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		applyPageInput();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		applyPageInput();	
	}

	private void applyPageInput()
	{
		
		// Reads the text through the owner's pageField, which is this field when PageNavigationBar
		// created it. The tokenizer splits on whitespace, so only the first word is used.
		StringTokenizer tok = new StringTokenizer(owner.pageField.getText().trim());
		PageNavigator model = owner.getContext().getPageNumbers();

		if (tok.hasMoreTokens())
		{
			try
			{
				StringBuffer bufferedDigits=new StringBuffer();				
			    char chars[]=tok.nextToken().toCharArray();
			    
			    // Keeps the first run of digits in the token: "12/30" gives 12, because '/' stops
			    // the run; "a5b6" gives 5; "abc" leaves the buffer empty.
			    for (int i = 0; i < chars.length; i++)
                {
			        if (Character.isDigit(chars[i]))
			        {
			            bufferedDigits.append(chars[i]);
			        }
			        else if (bufferedDigits.length()>0)
			        {
			            break;
			        }
                }
				
				// An empty buffer or a number beyond int range throws NumberFormatException, which
				// leads to model.refresh() below.
				int nr = Integer.valueOf(bufferedDigits.toString()).intValue();
				// Values below 1 are raised to 1, and then the number is made zero-based to
				// compare with the navigator's page index: input 1 becomes page 0.
				if (nr < 1)
					nr = 1;

				nr--;

				// Entering the current page only refreshes the model instead of navigating again.
				if (nr == model.removeAllChangeListeners())
				{
					model.refresh();
					return;
				}
				
				owner.getContext().getNavigator().goToPage(nr);

				return;
			}
			catch (NumberFormatException ex)
			{ // ignore input and switch to the correct page
			}

			
		}
		model.refresh();
	}

}
