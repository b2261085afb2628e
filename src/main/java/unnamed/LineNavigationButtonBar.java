/*
 * Swing button bar for stepping through lines and finishing an edit, laid out with JGoodies
 * FormLayout. initComponents creates the components and wires each button to a handler, and most
 * handlers call a single method on the Lifecycle3 model, so setModel must be called before such a
 * button is clicked; dispose clears the model again. setModel also runs refresh, which replaces
 * the placeholder texts with localized ones and sets the starting state. update(CalculationRule)
 * then shows the current line and enables prev and next, while setContinueVisible and
 * setApplyVisible keep the continue and apply panels from being shown together.
 */
package unnamed;

import com.beltavia.app.tool.Disposable;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JPanel;

class LineNavigationButtonBar extends JPanel implements Disposable {

        private static final Logger logger = Logger.getLogger(LineNavigationButtonBar.class.getName());

        /**
         * Target of the button handlers; null until setModel is called and again after dispose.
         */
        private Lifecycle3 model;
        /**
         * Remembered visibility of the continue and apply panels, which update reapplies; both
         * start false, so update hides both panels until a setter shows one.
         */
        private boolean showContinue = false;
        private boolean showApply = false;

        private javax.swing.JPanel navigationPanel;
        private StyledButton buttonPrevLine;
        private IndicatorLabel labelActualLineNumber;
        private StyledButton buttonNextLine;
        private javax.swing.JPanel panelButtonResetSelection;
        private StyledButton buttonResetSelection;
        private javax.swing.JPanel panelButtonSaveWertschrift;
        private StyledButton buttonSaveWertschrift;
        private javax.swing.JLabel labelDebugInfo;
        private StyledButton buttonCancel;
        private javax.swing.JPanel panelButtonContinue;
        private StyledButton buttonContinue;
        private javax.swing.JPanel panelButtonApply;
        private StyledButton buttonApplyAndNew;
        private StyledButton buttonApply;

        /**
         * Only builds the components; localized texts, icons and the starting enabled state come
         * from refresh when setModel is called, so until then the bracketed placeholder texts from
         * initComponents are shown.
         */
        public LineNavigationButtonBar() {
                initComponents();
        }

        /**
         * refresh runs on every call, so setting a model again also resets all texts, hides the
         * reset button and disables the apply buttons.
         */
        public void setModel(Lifecycle3 model) {
                this.model = model;
                refresh();
        }

        /**
         * Only clears the model reference; the components and their listeners stay as built.
         */
        public void dispose() {
                this.model = null;
        }

        private void refresh() {
                // The debug label is emptied and is shown only when AppConfig reports dev mode.
                labelDebugInfo.setText(null);
                labelDebugInfo.setVisible(AppConfig.getInstance().isDevMode());

                buttonApply.setText(FrameworkText.getText("btnAccept"));
                buttonApplyAndNew.setText(FrameworkText.getText("btnAcceptAndNew"));

                buttonCancel.setText(FrameworkText.getText("btnCancel"));

                buttonContinue.setText(FrameworkText.getText("btnContinue"));

                buttonResetSelection.setText(FrameworkText.getText("btnReset"));
                buttonSaveWertschrift.setText(FrameworkText.getText("btnSaveNew"));

                // Prev and next lose their text and show only the double-up and double-down
                // pointer icons.
                buttonPrevLine.setText(null);
                buttonPrevLine.setIcon(IconBindings.getInstance().getIcon(IconName.ICON_POINTER_DOUBLE_UP));
                buttonNextLine.setText(null);
                buttonNextLine.setIcon(IconBindings.getInstance().getIcon(IconName.ICON_POINTER_DOUBLE_DOWN));

                // The line-number label takes the prev button's font so it matches the navigation
                // buttons on either side of it.
                labelActualLineNumber.setFont(buttonPrevLine.getFont());

                // Starting state: the reset button is hidden, and both apply buttons stay disabled
                // until setApplyEnabled(true) is called.
                buttonResetSelection.setVisible(false);
                setApplyEnabled(false);
        }

        /**
         * Ignores the event and calls one model method, here start, so it needs setModel to have
         * been called first; onNextLine does the same with stop.
         */
        private void onPrevLine(ActionEvent e) {
                model.start();
        }

        private void onNextLine(ActionEvent e) {
                model.stop();
        }

        private void onResetSelection(ActionEvent e) {
        }

        /**
         * These handlers are final and package-visible, so code in the package can trigger the
         * actions without a click; each ignores the event and forwards to a single model method.
         */
        final void onSaveWertschrift(ActionEvent e) {
                model.pause();
        }

        final void onCancel(ActionEvent e) {
                model.resume();
        }

        final void onContinue(ActionEvent e) {
                model.reset();
        }

        final void onApplyAndNew(ActionEvent e) {
                model.flush();
        }

        final void onApply(ActionEvent e) {
                model.close();
        }

        /**
         * Lays everything out in one row of seven columns: columns 1 to 3 and 5 to 7 take their
         * preferred width and column 4 grows. The debug label therefore sits in the stretching
         * middle, navigation, reset and save stay at the left, and cancel, continue and apply stay
         * at the right.
         */
        private void initComponents() {
                navigationPanel = new javax.swing.JPanel();
                buttonPrevLine = new StyledButton();
                labelActualLineNumber = new IndicatorLabel();
                buttonNextLine = new StyledButton();
                panelButtonResetSelection = new javax.swing.JPanel();
                buttonResetSelection = new StyledButton();
                panelButtonSaveWertschrift = new javax.swing.JPanel();
                buttonSaveWertschrift = new StyledButton();
                labelDebugInfo = new javax.swing.JLabel();
                buttonCancel = new StyledButton();
                panelButtonContinue = new javax.swing.JPanel();
                buttonContinue = new StyledButton();
                panelButtonApply = new javax.swing.JPanel();
                buttonApplyAndNew = new StyledButton();
                buttonApply = new StyledButton();

                // One CellConstraints instance is reused for every add; cc.xy(column, row) selects
                // the cell in the layout of whichever container the component is added to.
                com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();

                //======== this ========
                setBackground(Color.white);
                setName("this");
                setLayout(new com.jgoodies.forms.layout.FormLayout(
                        "3*(default), center:3dlu:grow, 3*(default)",
                        "fill:default"));

                //======== panelNaviagtion ========
                {
                        navigationPanel.setOpaque(false);
                        navigationPanel.setName("panelNaviagtion");
                        // Columns 1, 3 and 5 hold prev, the line label and next, with
                        // related-component gaps in columns 2 and 4 between them.
                        navigationPanel.setLayout(new com.jgoodies.forms.layout.FormLayout(
                                "default, $lcgap, center:default, $lcgap, default",
                                "default"));

                        //---- buttonPrevLine ----
                        buttonPrevLine.setText("[UP]");
                        buttonPrevLine.setName("buttonPrevLine");
                        buttonPrevLine.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                        onPrevLine(e);
                                }
                        });
                        navigationPanel.add(buttonPrevLine, cc.xy(1, 1));

                        //---- labelActualLineNumber ----
                        labelActualLineNumber.setText("text");
                        labelActualLineNumber.setName("labelActualLineNumber");
                        navigationPanel.add(labelActualLineNumber, cc.xy(3, 1));

                        //---- buttonNextLine ----
                        buttonNextLine.setText("[DOWN]");
                        buttonNextLine.setName("buttonNextLine");
                        buttonNextLine.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                        onNextLine(e);
                                }
                        });
                        navigationPanel.add(buttonNextLine, cc.xy(5, 1));
                }
                add(navigationPanel, cc.xy(1, 1));

                //======== panelButtonResetSelection ========
                {
                        panelButtonResetSelection.setOpaque(false);
                        panelButtonResetSelection.setName("panelButtonResetSelection");
                        // Column 1 is a gap that separates the wrapped button from its left
                        // neighbour, and the button goes in column 2; the save and continue
                        // wrappers use the same pattern.
                        panelButtonResetSelection.setLayout(new com.jgoodies.forms.layout.FormLayout(
                                "$lcgap, default",
                                "fill:default:grow"));

                        //---- buttonResetSelection ----
                        buttonResetSelection.setText("[Reset Selection]");
                        buttonResetSelection.setName("buttonResetSelection");
                        buttonResetSelection.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                        onResetSelection(e);
                                }
                        });
                        panelButtonResetSelection.add(buttonResetSelection, cc.xy(2, 1));
                }
                add(panelButtonResetSelection, cc.xy(2, 1));

                //======== panelButtonSaveWertschrift ========
                {
                        panelButtonSaveWertschrift.setOpaque(false);
                        panelButtonSaveWertschrift.setName("panelButtonSaveWertschrift");
                        panelButtonSaveWertschrift.setLayout(new com.jgoodies.forms.layout.FormLayout(
                                "$lcgap, default",
                                "fill:default"));

                        //---- buttonSaveWertschrift ----
                        buttonSaveWertschrift.setText("[Save Wertschrift]");
                        buttonSaveWertschrift.setName("buttonSaveWertschrift");
                        buttonSaveWertschrift.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                        onSaveWertschrift(e);
                                }
                        });
                        panelButtonSaveWertschrift.add(buttonSaveWertschrift, cc.xy(2, 1));
                }
                // Save, continue and apply are hidden through their wrapper panels, so the leading
                // gap disappears together with the button.
                add(panelButtonSaveWertschrift, cc.xy(3, 1));

                //---- labelDebugInfo ----
                labelDebugInfo.setText("[text Debug Info]");
                labelDebugInfo.setForeground(new Color(255, 51, 102));
                labelDebugInfo.setName("labelDebugInfo");
                add(labelDebugInfo, cc.xy(4, 1));

                //---- buttonCancel ----
                buttonCancel.setText("[Cancel]");
                buttonCancel.setName("buttonCancel");
                buttonCancel.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                                onCancel(e);
                        }
                });
                add(buttonCancel, cc.xy(5, 1));

                //======== panelButtonContinue ========
                {
                        panelButtonContinue.setOpaque(false);
                        panelButtonContinue.setName("panelButtonContinue");
                        // The continue column is 60 dialog units wide, or the button's preferred
                        // width if that is larger.
                        panelButtonContinue.setLayout(new com.jgoodies.forms.layout.FormLayout(
                                "$lcgap, [60dlu,default]",
                                "fill:default:grow"));

                        //---- buttonContinue ----
                        buttonContinue.setText("[Continue]");
                        buttonContinue.setStyle(ButtonStyle.PRIMARY);
                        buttonContinue.setName("buttonContinue");
                        buttonContinue.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                        onContinue(e);
                                }
                        });
                        panelButtonContinue.add(buttonContinue, cc.xy(2, 1));
                }
                add(panelButtonContinue, cc.xy(6, 1));

                //======== panelButtonApply ========
                {
                        panelButtonApply.setOpaque(false);
                        panelButtonApply.setName("panelButtonApply");
                        // Two gap-and-button pairs: apply-and-new in column 2 and apply in column
                        // 4, which makes apply the rightmost button of the bar.
                        panelButtonApply.setLayout(new com.jgoodies.forms.layout.FormLayout(
                                "2*($lcgap, default)",
                                "default:grow"));

                        //---- buttonApplyAndNew ----
                        buttonApplyAndNew.setText("[Apply and New]");
                        buttonApplyAndNew.setName("buttonApplyAndNew");
                        buttonApplyAndNew.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                        onApplyAndNew(e);
                                }
                        });
                        panelButtonApply.add(buttonApplyAndNew, cc.xy(2, 1));

                        //---- buttonApply ----
                        buttonApply.setText("[Apply]");
                        buttonApply.setStyle(ButtonStyle.PRIMARY);
                        buttonApply.setName("buttonApply");
                        buttonApply.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                        onApply(e);
                                }
                        });
                        panelButtonApply.add(buttonApply, cc.xy(4, 1));
                }
                add(panelButtonApply, cc.xy(7, 1));
        }


        /**
         * Hides the save panel on every call, then shows the line number, enables prev only when
         * the rule has a previous row and next only when it has a next row, and restores the
         * remembered panel visibility.
         */
        public void update(CalculationRule rule) {
                panelButtonSaveWertschrift.setVisible(false);

                final int actualRowNumber = rule.getRowIndex() + 1;
                labelActualLineNumber.setText(java.text.MessageFormat.format(FrameworkText.getText("labelLineNumber"),
                        actualRowNumber));
                buttonPrevLine.setEnabled(rule.hasPreviousRow());
                buttonNextLine.setEnabled(rule.hasNextRow());

                // Applies showContinue and showApply, which hold the state last set through
                // setContinueVisible or setApplyVisible.
                panelButtonContinue.setVisible(showContinue);
                panelButtonApply.setVisible(showApply);
        }

        /**
         * Showing continue hides apply and clears its flag, so the two panels are never shown
         * together by these setters; hiding continue leaves apply as it was. The flag is stored so
         * that the next update shows the same state.
         */
        public void setContinueVisible(boolean isVisible) {
                panelButtonContinue.setVisible(isVisible);
                showContinue = isVisible;
                if (isVisible) {
                        panelButtonApply.setVisible(false);
                        showApply = false;
                }
        }

        /**
         * Works like setContinueVisible in the other direction: showing apply hides continue, and
         * hiding apply leaves continue untouched.
         */
        public void setApplyVisible(boolean isVisible) {
                panelButtonApply.setVisible(isVisible);
                showApply = isVisible;
                if (isVisible) {
                        panelButtonContinue.setVisible(false);
                        showContinue = false;
                }
        }

        /**
         * Enables or disables apply and apply-and-new together; the visibility of their panel is
         * set only by setApplyVisible and update.
         */
        public void setApplyEnabled(boolean isVisible) {
                buttonApply.setEnabled(isVisible);
                buttonApplyAndNew.setEnabled(isVisible);
        }
}
