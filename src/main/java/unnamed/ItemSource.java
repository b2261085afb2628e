/*
 * Declares a Validator that also supplies a KurslisteRecalculator.
 */
package unnamed;

public interface ItemSource extends Validator
{
   KurslisteRecalculator getRecalculator();
}
