/*
 * Maps each panel kind to its card name string, which getPanelName returns.
 */
package unnamed;

enum PanelNameType
{
    DefaultName("CARD_WsDefaultPanel"),
    UebrigeName("CARD_WsUebrigePanel"),
    EdelmetalleName("CARD_WsEdelmetallePanel");

    private String m_name;

    private PanelNameType(String name)
    {
        m_name = name;
    }

    public String getPanelName()
    {
        return m_name;
    }
}
