package unnamed;

/**
 * A utility class to encode/decode Base64 data.
 * <p>
 * Base64 Encoding Conversion Table
 * 
 * <pre>
 * Code Alphabet  Code Alphabet  Code Alphabet  Code Alphabet
 *  0   A          16   Q         32   g         48   w
 *  1   B          17   R         33   h         49   x
 *  2   C          18   S         34   i         50   y
 *  3   D          19   T         35   j         51   z
 *  4   E          20   U         36   k         52   0
 *  5   F          21   V         37   l         53   1
 *  6   G          22   W         38   m         54   2
 *  7   H          23   X         39   n         55   3
 *  8   I          24   Y         40   o         56   4
 *  9   J          25   Z         41   p         57   5
 * 10   K          26   a         42   q         58   6
 * 11   L          27   b         43   r         59   7
 * 12   M          28   c         44   s         60   8
 * 13   N          29   d         45   t         61   9
 * 14   O          30   e         46   u         62   +
 * 15   P          31   f         47   v         63   /
 * 
 *      Padding    64  "="
 * </pre>
 */
public final class Base64Codec
{

	/**
	 * Indexed by ASCII code; -1 marks every character outside the alphabet, including '='.
	 */
	private static final byte[] decodeTable = new byte[128];
	private static final char[] encodeTable = new char[64];

	static
	{
		for ( int i = 128; --i >= 0; )
			decodeTable[i] = -1;
		for ( int i = 'Z'; i >= 'A'; i-- )
			decodeTable[i] = (byte) (i - 'A');
		for ( int i = 'z'; i >= 'a'; i-- )
			decodeTable[i] = (byte) (i - 'a' + 26);
		for ( int i = '9'; i >= '0'; i-- )
			decodeTable[i] = (byte) (i - '0' + 52);
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;

		for ( int i = 0; i <= 25; i++ )
			encodeTable[i] = (char) ('A' + i);
		for ( int i = 26, j = 0; i <= 51; i++, j++ )
			encodeTable[i] = (char) ('a' + j);
		for ( int i = 52, j = 0; i <= 61; i++, j++ )
			encodeTable[i] = (char) ('0' + j);
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	protected static boolean isWhitespace(char ch)
	{
		return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
	}

	protected static boolean isPadding(char ch)
	{
		return ch == '=';
	}

	protected static boolean isBase64(char ch)
	{
		// The range check keeps characters above 127 from indexing past the table; padding counts
		// as not Base64.
		return ch < 128 && decodeTable[ch] != -1;
	}

	/**
	 * Encodes binary octets into Base64
	 * 
	 * @param binArray array containing binary octets
	 * @return Base64 characters
	 */
	public static String encode(byte[] binArray)
	{
		if ( binArray == null )
			return null;

		int bits = binArray.length * 8;

		if ( bits == 0 )
			return "";

		int rest = bits % 24;
		int div = bits / 24;
		// Each started 3-byte block yields four characters. E.g. 5 bytes are 40 bits, so div is 1
		// and rest is 16, giving 8 characters.
		int bong = (rest != 0 ? (div + 1) : div);
		char out[] = new char[bong * 4];
		int outLen = 0;

		byte b0, b1, b2, b3, b4, b5, b6, b7;
		byte b;

		for ( int i = 0, inp = 0; i < div; i++ )
		{
			b0 = binArray[inp++];
			b1 = binArray[inp++];
			b2 = binArray[inp++];

			b3 = (byte) (b1 & 0x0F);
			b4 = (byte) (b0 & 0x03);

			b = b0;
			// The byte is signed, so >> copies the sign bit in, and the XOR clears those copied
			// bits. E.g. 0x80 gives 32, not -32.
			b6 = ((b & ~0x7F) == 0) ? (byte) (b >> 2) : (byte) ((b >> 2) ^ 0xC0);

			b = b1;
			// Same for the high nibble of b1, giving 0 to 15.
			b7 = ((b & ~0x7F) == 0) ? (byte) (b >> 4) : (byte) ((b >> 4) ^ 0xF0);

			b = b2;
			// The top two bits of b2, giving 0 to 3.
			b5 = ((b & ~0x7F) == 0) ? (byte) (b >> 6) : (byte) ((b >> 6) ^ 0xFC);

			out[outLen++] = encodeTable[b6];
			out[outLen++] = encodeTable[b7 | (b4 << 4)];
			out[outLen++] = encodeTable[(b3 << 2) | b5];
			out[outLen++] = encodeTable[b2 & 0x3F];
		}

		// One leftover byte makes two characters and two pads; two leftover bytes make three
		// characters and one pad.
		if ( rest == 8 )
		{

			b0 = binArray[binArray.length - 1];
			b4 = (byte) (b0 & 0x03);

			b = b0;
			b6 = ((b & ~0x7F) == 0) ? (byte) (b >> 2) : (byte) ((b >> 2) ^ 0xC0);

			out[outLen++] = encodeTable[b6];
			// The last two bits of b0 fill the top of the group, and its lower four bits stay
			// zero.
			out[outLen++] = encodeTable[b4 << 4];
			out[outLen++] = '=';
			out[outLen++] = '=';
		}
		else if ( rest == 16 )
		{

			b0 = binArray[binArray.length - 2];
			b1 = binArray[binArray.length - 1];

			b3 = (byte) (b1 & 0x0F);
			b4 = (byte) (b0 & 0x03);

			b = b0;
			b6 = ((b & ~0x7F) == 0) ? (byte) (b >> 2) : (byte) ((b >> 2) ^ 0xC0);

			b = b1;
			b7 = ((b & ~0x7F) == 0) ? (byte) (b >> 4) : (byte) ((b >> 4) ^ 0xF0);

			out[outLen++] = encodeTable[b6];
			out[outLen++] = encodeTable[b7 | (b4 << 4)];
			out[outLen++] = encodeTable[b3 << 2];
			out[outLen++] = '=';
		}

		return new String(out);
	}

	/**
	 * Decodes Base64 characters into their binary octets
	 * 
	 * @param base64text containing Base64 characters
	 * @return binary octets
	 */
	public static byte[] decode(String base64text)
	{
		if ( base64text == null )
			return null;

		// remove whitespace
		char chars[] = base64text.toCharArray();
		// Whitespace is compacted in place; only the first charsLen entries count.
		int charsLen = removeWhitespace(chars);

		// A bad length gives null, not an exception. Empty or all-whitespace input gives an empty
		// array.
		if ( charsLen % 4 != 0 )
			return null;

		int numberGroups = charsLen / 4;
		if ( numberGroups == 0 )
			return new byte[0];

		int b0, b1, b2, b3;
		char ch0, ch1, ch2, ch3;
		int charsCount = 0, binArrayCount = 0;

		byte binArray[] = new byte[numberGroups * 3];
		// Every group but the last must hold four alphabet characters, so padding may only appear
		// at the end.
		for ( int i = 0; i < numberGroups - 1; i++ )
		{
			if ( !isBase64(ch0 = chars[charsCount++])
					|| !isBase64(ch1 = chars[charsCount++])
					|| !isBase64(ch2 = chars[charsCount++])
					|| !isBase64(ch3 = chars[charsCount++]) )
				return null;
			b0 = decodeTable[ch0];
			b1 = decodeTable[ch1];
			b2 = decodeTable[ch2];
			b3 = decodeTable[ch3];
			binArray[binArrayCount++] = (byte) ((b0 << 2) | (b1 >> 4));
			binArray[binArrayCount++] = (byte) (((b1 & 0xF) << 4)
					| ((b2 >> 2) & 0xF));
			binArray[binArrayCount++] = (byte) ((b2 << 6) | b3);
		}

		if ( !isBase64(ch0 = chars[charsCount++])
				|| !isBase64(ch1 = chars[charsCount++]) )
			return null;
		b0 = decodeTable[ch0];
		b1 = decodeTable[ch1];

		ch2 = chars[charsCount++];
		ch3 = chars[charsCount++];

		// The last group is complete, ends in "==" (one byte) or ends in one '=' (two bytes);
		// anything else gives null.
		if ( isBase64(ch2) && isBase64(ch3) )
		{
			b2 = decodeTable[ch2];
			b3 = decodeTable[ch3];
			binArray[binArrayCount++] = (byte) ((b0 << 2) | (b1 >> 4));
			binArray[binArrayCount++] = (byte) (((b1 & 0xF) << 4)
					| ((b2 >> 2) & 0xF));
			binArray[binArrayCount++] = (byte) ((b2 << 6) | b3);
			return binArray;
		}
		else if ( isPadding(ch2) && isPadding(ch3) )
		{
			// Only the top two bits of b1 carry data here; set lower bits mean a non-canonical
			// encoding and are rejected.
			if ((b1 & 0xF) != 0)
				return null;

			byte tmp[] = new byte[(numberGroups - 1) * 3 + 1];
			System.arraycopy(binArray, 0, tmp, 0, (numberGroups - 1) * 3);
			tmp[binArrayCount] = (byte) ((b0 << 2) | (b1 >> 4));
			return tmp;
		}
		else if ( !isPadding(ch2) && isPadding(ch3) )
		{
			b2 = decodeTable[ch2];
			// The same rule with one pad: the low two bits of b2 must be zero.
			if ((b2 & 3) != 0)
				return null;

			byte tmp[] = new byte[(numberGroups - 1) * 3 + 2];
			System.arraycopy(binArray, 0, tmp, 0, (numberGroups - 1) * 3);
			tmp[binArrayCount++] = (byte) ((b0 << 2) | (b1 >> 4));
			tmp[binArrayCount] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
			return tmp;
		}
		else
		{
			return null;
		}

	}

	/**
	 * Removes whitespace from the specified char values
	 * 
	 * @param data <code>data</code> is treated as char array.
	 * @return the number of non-whitespace characters moved to the start of <code>data</code>.
	 */
	protected static int removeWhitespace(char[] data)
	{
		// Only space, CR, LF and tab are removed; entries past the returned count keep their old
		// values.
		if ( data == null )
			return 0;
		int newSize = 0;
		int len = data.length;
		for ( int i = 0; i < len; i++ )
		{
			if ( !isWhitespace(data[i]) )
				data[newSize++] = data[i];
		}
		return newSize;
	}
}
