/*
 * Label UI that draws enabled text by painting copy labels from its owner through
 * SwingUtilities.paintComponent, shadow first so the text lands on top. Disabled text falls back
 * to the plain enabled-text painting of BasicLabelUI.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicLabelUI;

class ShadowedLabelUI extends BasicLabelUI {

	final ShadowedLabel owner;

	public ShadowedLabelUI(ShadowedLabel label) {
		this.owner = label;
	}

	protected void paintEnabledText(final JLabel l, Graphics g, String s,
			int textX, int textY) {

		Graphics shadowGraphics = g.create();
		final int size = l.getFont().getSize();
		AntialiasUtil.setAntialiasing(size, ToggleState.ON, shadowGraphics);

		if (owner.isShadowEnabled()) {
			Color shadowColor = owner.getShadowColor();
			final JLabel shadowLabel = owner.createShadowLabel(shadowColor);
			java.awt.Rectangle rc = shadowLabel.getBounds();
			// The shadow goes one pixel below the text: y=1 against y=0, or y=2 against y=1 when
			// the offset flag is set.
			rc.x = 0;
			rc.y = 1;
			if (owner.isOffsetText()) {
				rc.y++;
			}
			SwingUtilities.paintComponent(shadowGraphics, shadowLabel, owner, rc);
			// SwingUtilities.paintComponent adds a CellRendererPane holding the copy to the owner,
			// and removeAll takes it out again.
			owner.removeAll();
		}

		final JLabel textLabel = owner.createShadowLabel(owner.getForeground());
		java.awt.Rectangle rc = textLabel.getBounds();
		rc.x = 0;
		rc.y = 0;
		if (owner.isOffsetText()) {
			rc.y++;
		}
		SwingUtilities.paintComponent(shadowGraphics, textLabel, owner, rc);
		owner.removeAll();
		shadowGraphics.dispose();
	}

	protected void paintDisabledText(JLabel l, Graphics g, String s, int textX,
			int textY) {
		super.paintEnabledText(l, g, s, textX, textY);
	}
}
