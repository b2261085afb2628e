package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Value (type 12) that stands for another value: reads and writes go to the proxied value, which
 * is set later. Without one the proxy is unset. Only the link is the proxy's own, so nothing of
 * it is stored.
 */
public final class ProxyValue extends AbstractValue {

    private AbstractValue proxied;

    public ProxyValue(String name) {
        super((byte) 12, name);
    }

    public ProxyValue(ProxyValue copy) {
        super(copy);
        this.proxied = copy.proxied;
    }

    public Object clone() {
        return new ProxyValue(this);
    }

    public AbstractValue duplicate() {
        ProxyValue duplicate = (ProxyValue) clone();
        duplicate.setProxiedValue(null);
        return duplicate;
    }

    public AbstractValue getProxiedValue() {
        return proxied;
    }

    public void setProxiedValue(AbstractValue proxied) {
        this.proxied = proxied;
        fireUpdated();
    }

    public boolean hasProxiedValue() {
        return proxied != null && !proxied.isNull();
    }

    public boolean isNull() {
        return !hasProxiedValue();
    }

    public Object getValue() {
        return proxied == null ? null : proxied.getValue();
    }

    public boolean setValue(Object value) {
        return proxied != null && proxied.setValue(value);
    }

    public boolean assignValue(Object value) {
        return proxied != null && proxied.assignValue(value);
    }

    protected boolean needsSerialization() {
        return false;
    }

    protected void writeBody(DataOutputStream dos) throws IOException {
    }

    protected void readBody(DataInputStream dis) {
    }
}
