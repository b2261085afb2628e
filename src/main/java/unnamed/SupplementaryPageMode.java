/*
 * The three ways a section can treat supplementary pages; split assigns the last two to its first
 * two parts.
 */
package unnamed;

public enum SupplementaryPageMode
{
    PrintWithSuplementaryPages,
    PrintWithoutSuplementaryPages,
    PrintOnlySuplementaryPages
}
