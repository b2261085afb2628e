/*
 * Orders strings case-insensitively, character by character, with the shorter string first when
 * one is a prefix of the other; compare casts both arguments to String and delegates.
 */
package com.beltavia.app.tool;

import java.util.Comparator;
import java.util.logging.Logger;

public final class CaseInsensitiveComparator implements Comparator
{
	private final static Logger logger = Logger.getLogger(CaseInsensitiveComparator.class.getName());

    
    public int compareIgnoreCase(String a, String b)
    {
       int l1 = a.length();
       int l2 = b.length();
       for (int i=0, j=0; i<l1 && j<l2; i++, j++)
       {    
          char ch1 = a.charAt(i);
          char ch2 = b.charAt(j);
          if (ch1 != ch2)
          {
             ch1 = Character.toUpperCase(ch1);
             ch2 = Character.toUpperCase(ch2);
             if (ch1 != ch2)
             {
                ch1 = Character.toLowerCase(ch1);
                ch2 = Character.toLowerCase(ch2);
                // Both the upper- and lower-case forms must differ, and the result is their
                // lower-case difference, e.g. 'c' vs 'D' gives 'c' - 'd' = -1.
                if (ch1 != ch2)
                {
                   return ch1 - ch2;
                }
             }
          }
       }

       return  l1 - l2;
    }

    @Override
    public int compare(Object o, Object o1)
    {
        return compareIgnoreCase((String)o, (String)o1);
    }
}
