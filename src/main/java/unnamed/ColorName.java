package unnamed;

import java.awt.Color;

/**
 * The named base colours of the application palette. {@link ColorPalette} derives the lighter and
 * darker shades of each from its base colour.
 */
public enum ColorName {

	modAntracite(new Color(0x3C, 0x41, 0x46)),

	modAntraciteLight(new Color(0x6E, 0x73, 0x78)),

	modClear(new Color(0xF4, 0xF5, 0xF6)),

	modGraphite(new Color(0x50, 0x55, 0x5C)),

	modOrange(new Color(0xF0, 0x8C, 0x00)),

	modRed(new Color(0xD2, 0x23, 0x1E)),

	riagBlue(new Color(0x00, 0x64, 0xAF)),

	riagGreen(new Color(0x5A, 0xA5, 0x2D)),

	riagYellow(new Color(0xFF, 0xD2, 0x00));

	private final Color base;

	private ColorName(Color base) {
		this.base = base;
	}

	public Color getBase() {
		return base;
	}
}
