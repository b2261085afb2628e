/*
 * Abstract single-tab panel for one security. It builds the same slim tab strip and single-visible
 * panel as the movements variant, but adds only the subclass's view as the general tab, with no
 * change listener and no details editor. The view keeps showing because no tab change can select
 * anything else. onReset disposes the subclass view and drops the tab strip reference, leaving
 * tabbedPane and tabComponents for the next createMainComponent to replace.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.MatteBorder;

abstract class TabPanelBase extends PanelBase {

    private static final Logger logger = Logger.getLogger(TabPanelBase.class.getName());

    private FlatTabbedPane content;
    private SingleVisiblePanel tabbedPane;
    private List<JComponent> tabComponents;

    protected TabPanelBase(SecurityWorkbenchDialog dlg, TitelArt sectype, KurslisteOption2 option) {
        super(dlg, option, sectype);
    }

    @Override
    protected final void onReset() {
        disposeView();
        content = null;
    }

    protected abstract void disposeView();

    protected abstract JComponent createView();

    @Override
    protected final Component createMainComponent() {
        // Recreated on each build, so components from an earlier build are not kept here.
        tabComponents = new ArrayList<JComponent>();

        tabbedPane = new SingleVisiblePanel();
        tabbedPane.setOpaque(false);

        content = new FlatTabbedPane(false);
        content.setDensity(TabDensity.SLIM);
        content.setOpaque(true);
        content.setOutlineHeight(0);
        content.setTopLineVisible(false);
        // Only a bottom 1-pixel line in the theme's frame border colour separates the strip from
        // the content.
        content.setBorder(new MatteBorder(0, 0, 1, 0, ThemeManager.getActiveTheme().getColor(ThemeResource.FRAME_BORDER, ColorResource.BORDER)));
        addTab(content, FrameworkText.getText("tabGeneral.title"), createView());

        // Tab content gets 7dlu side margins and a 2dlu top gap, with no editor row.
        final PanelBuilder builder = new PanelBuilder(new FormLayout("7dlu, F:P:G, 7dlu", "2dlu, F:P:G"));
        builder.add(tabbedPane, new CellConstraints(2, 2));
        builder.setOpaque(false);

        final PanelBuilder panelBuilder = new PanelBuilder(new FormLayout("F:P:G", "P, F:P:G"));
        final CellConstraints cc = new CellConstraints();
        panelBuilder.add(content, cc.xy(1, 1));
        panelBuilder.add(builder.getPanel(), cc.xy(1, 2));
        panelBuilder.setOpaque(true);
        panelBuilder.setBackground(Color.WHITE);
        return panelBuilder.getPanel();
    }

    private void addTab(FlatTabbedPane tabbedPane, String title, JComponent component) {
        // The component is added to the list and visible panel before its tab, keeping the three
        // index-aligned.
        this.tabComponents.add(component);
        this.tabbedPane.add(component, title);
        tabbedPane.addTab(title, (JComponent) null);
    }
}
