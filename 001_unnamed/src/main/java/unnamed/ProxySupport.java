package unnamed;

public class ProxySupport {
}
