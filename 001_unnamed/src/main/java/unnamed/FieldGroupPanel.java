package unnamed;

public class FieldGroupPanel extends javax.swing.JPanel {}
