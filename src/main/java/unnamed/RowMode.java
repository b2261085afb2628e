/*
 * Row classification that PhantomTableController.classifyRows returns to choose its editing mode.
 */
package unnamed;

enum RowMode {
    MULTIPLE_ROWS,
    ONE_ROW,
    EMPTY_ROWS
}
