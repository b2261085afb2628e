package com.beltavia.app.tool;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Methods for handling byte arrays.
 */
public class ByteUtils {
        private static final Logger logger = Logger.getLogger(ByteUtils.class.getName());


        // private constructor, no instances are needed
        private ByteUtils() {
        }


        /**
         * Returns a new array containing <code>array1</code> followed by <code>array2</code>
         *
         * @param array1 first array
         * @param array2 second array
         * @return concatenated array
         */
        public static byte[] concat(byte[] array1, byte[] array2) {
                return concat(new byte[][]{array1, array2});
        }


        /**
         * Returns a new array containing all in <code>arrays</code>list of byte arrays.
         *
         * @param arrays list of arrays
         * @return concatenated array
         */
        public static byte[] concat(byte[][] arrays) {
                int totalLength = 0;
                for (int i = 0; i < arrays.length; i++)
                        totalLength += arrays[i].length;
                byte[] newArray = new byte[totalLength];
                int copyStartPos = 0;
                for (int i = 0; i < arrays.length; i++) {
                        byte[] currentArray = arrays[i];
                        System.arraycopy(currentArray, 0, newArray, copyStartPos, currentArray.length);
                        copyStartPos += currentArray.length;
                }
                return newArray;
        }


        /**
         * Returns the subarray <code>array[beginIndex,endIndex]</code>. If the array is shorter than expected
         * a 0-filled array of the desired length is returned.
         *
         * @param array      input array
         * @param beginIndex The beginning index, inclusive.
         * @param endIndex   The ending index, exclusive.
         * @return a copy of a subset of the input array
         */
        public static byte[] subArray(byte[] array, int beginIndex, int endIndex) {
                int size = endIndex - beginIndex;
                if (size < 0)
                        throw new IllegalArgumentException(beginIndex + " > " + endIndex);
                byte[] tmp = new byte[size];
                if (beginIndex < array.length)
                        System.arraycopy(array, beginIndex, tmp, 0, Math.min(array.length - beginIndex, size));
                return tmp;
        }

        /**
         * Returns a string representation of the contents of the specified array of objects. The string
         * contains the result of calling the toString() method of each object separated by a comma and a space.
         *
         * @param objects an array whose string representation to return
         * @return a string representation of <tt>objects</tt>.
         */
        public static String arrayToString(Object[] objects) {
                if (objects == null) {
                        return "null";
                }
                int iMax = objects.length - 1;
                if (iMax == -1) {
                        return "[]";
                }
                StringBuffer sb = new StringBuffer();
                sb.append('[');
                for (int i = 0; ; i++) {
                        sb.append(String.valueOf(objects[i]));
                        if (i == iMax) {
                                return sb.append(']').toString();
                        }
                        sb.append(", ");
                }
        }


        public static void main(String[] args) {
                byte[] array = concat(new byte[]{1, 2}, new byte[]{5, 6, 7, 8});
                logger.info(Arrays.toString(array));
        }
}
