package unnamed;

/**
 * Generic bit flag code to syntax converter.
 * 
 */
public final class BitFlags
{
    /**
     * List of all supported flag bits.
     * 
     * @return Value of all supported flag bits.
     */
    public static int[] getFlagBits()
    //===============================
    {
        // The sixteen low bits, A (0x1) through P (0x8000), in ascending order.
        return new int[] { 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400, 0x800,
            0x1000, 0x2000, 0x4000, 0x8000 };
    }
    
    /**
     * Lists set flags as letters from least significant upward, e.g. 0x5 gives "A C"; bits above
     * 0x8000 are ignored, and 0 gives an empty string.
     */
    public static String toFlagNames(int flags) {
    	StringBuffer sb = new StringBuffer();
    	if ((flags & 0x1) != 0)
    		sb.append("A ");
        if ((flags & 0x2) != 0)
        	sb.append("B ");
        if ((flags & 0x4) != 0)
        	sb.append("C ");
        if ((flags & 0x8) != 0)
        	sb.append("D ");
        if ((flags & 0x10) != 0)
        	sb.append("E ");
        if ((flags & 0x20) != 0)
        	sb.append("F ");
        if ((flags & 0x40) != 0)
        	sb.append("G ");
        if ((flags & 0x80) != 0)
        	sb.append("H ");    
        if ((flags & 0x100) != 0)
        	sb.append("I ");
        if ((flags & 0x200) != 0)
        	sb.append("J ");
        if ((flags & 0x400) != 0)
        	sb.append("K ");
        if ((flags & 0x800) != 0)
        	sb.append("L ");
        if ((flags & 0x1000) != 0)
        	sb.append("M ");
        if ((flags & 0x2000) != 0)
        	sb.append("N ");
        if ((flags & 0x4000) != 0)
        	sb.append("O ");
        if ((flags & 0x8000) != 0)
        	sb.append("P ");
        return sb.toString().trim();
    }
    
    /**
     * Flag bit for letter. <code>A</code> represents the least significant
     * bit, <code>P</code> represents the most significant bit.
     * 
     * @param ch -
     *            the letter, case-ignorant.
     * @return Value of the flag bit, unless <code>ch</code> does not
     *         represent any flag sign, in which case it returns 0.
     */
    public static int flagForLetter(final char ch)
    //============================================
    {
        switch (Character.toUpperCase(ch))
        {
        case 'A':
            return 0x1;
        case 'B':
            return 0x2;
        case 'C':
            return 0x4;
        case 'D':
            return 0x8;
        case 'E':
            return 0x10;
        case 'F':
            return 0x20;
        case 'G':
            return 0x40;
        case 'H':
            return 0x80;
        case 'I':
            return 0x100;
        case 'J':
            return 0x200;
        case 'K':
            return 0x400;
        case 'L':
            return 0x800;
        case 'M':
            return 0x1000;
        case 'N':
            return 0x2000;
        case 'O':
            return 0x4000;
        case 'P':
            return 0x8000;
        default:
            return 0x0;
        }
    }
    
	
}
