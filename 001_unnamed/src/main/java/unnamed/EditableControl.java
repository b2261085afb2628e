package unnamed;

public class EditableControl extends javax.swing.JComponent {}
