package unnamed;

public class ComponentBinder {}
