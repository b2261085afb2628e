package com.beltavia.core.domain.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import unnamed.ArrayParam;
import unnamed.CompositeParam;
import unnamed.SimpleParam;
import unnamed.ArrayConstraintsAdapter;
import unnamed.ArrayElementEntity;
import unnamed.ArrayEntity2;
import unnamed.EntryConstraints;
import unnamed.BooleanEntity;
import unnamed.CallCommand;
import unnamed.DateConstraints2;
import unnamed.DateEntity;
import unnamed.DecimalConstraints2;
import unnamed.DecimalDataItem;
import unnamed.DecimalRoundDefaults;
import unnamed.DefaultExpressionString;
import unnamed.DomainModel2;
import unnamed.PathReference;
import unnamed.ConditionalSelector;
import unnamed.EnumValueFilter;
import unnamed.Enumeration2;
import unnamed.EnumerationValue;
import unnamed.ExpressionString;
import unnamed.Implementation;
import unnamed.ImplementationItem;
import unnamed.ImportEntry;
import unnamed.InterfaceDeclaration;
import unnamed.InterfaceItem;
import unnamed.ProcessorBinding;
import unnamed.SecondaryArray;
import unnamed.StringConstraints;
import unnamed.StringEntity;
import unnamed.StringEnumeration;
import unnamed.RepeatingStructure;
import unnamed.StringValueExpression;
import unnamed.SourcedView;
import unnamed.ReferencedViewSource;
import unnamed.ViewSourceEntry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the com.beltavia.core.domain.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * All three root elements share one namespace URI; it must match the schema exactly or the
     * root elements are not recognised.
     */
    private final static QName _Domain_QNAME = new QName("http://www.domainmodel.example/xmlns/domain/1", "domain");
    private final static QName _Array_QNAME = new QName("http://www.domainmodel.example/xmlns/domain/1", "array");
    private final static QName _Structure_QNAME = new QName("http://www.domainmodel.example/xmlns/domain/1", "structure");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.beltavia.core.domain.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SecondaryArrayType }
     * 
     */
    public SecondaryArrayType createSecondaryArrayType() {
        // The return type is the schema type, but the instance is the concrete class that the
        // fields are also annotated with, which keeps factory-built and parsed objects the same.
        return new SecondaryArray();
    }

    /**
     * Create an instance of {@link StructureType }
     * 
     */
    public StructureType createStructureType() {
        return new RepeatingStructure();
    }

    /**
     * Create an instance of {@link DomainType }
     * 
     */
    public DomainType createDomainType() {
        return new DomainModel2();
    }

    /**
     * Create an instance of {@link ArrayType }
     * 
     */
    public ArrayType createArrayType() {
        return new ArrayEntity2();
    }

    /**
     * Create an instance of {@link EnumerationValueType }
     * 
     */
    public EnumerationValueType createEnumerationValueType() {
        return new EnumerationValue();
    }

    /**
     * Create an instance of {@link InterfaceType }
     * 
     */
    public InterfaceType createInterfaceType() {
        return new InterfaceDeclaration();
    }

    /**
     * Create an instance of {@link ExpressionStringType }
     * 
     */
    public ExpressionStringType createExpressionStringType() {
        return new ExpressionString();
    }

    /**
     * Create an instance of {@link ViewSourceEntryType }
     * 
     */
    public ViewSourceEntryType createViewSourceEntryType() {
        return new ViewSourceEntry();
    }

    /**
     * Create an instance of {@link CallCommandType }
     * 
     */
    public CallCommandType createCallCommandType() {
        return new CallCommand();
    }

    /**
     * Create an instance of {@link ValueExpressionStringType }
     * 
     */
    public ValueExpressionStringType createValueExpressionStringType() {
        return new StringValueExpression();
    }

    /**
     * Create an instance of {@link BooleanEntityType }
     * 
     */
    public BooleanEntityType createBooleanEntityType() {
        return new BooleanEntity();
    }

    /**
     * Create an instance of {@link DateConstraintsType }
     * 
     */
    public DateConstraintsType createDateConstraintsType() {
        return new DateConstraints2();
    }

    /**
     * Create an instance of {@link DecimalRoundType }
     * 
     */
    public DecimalRoundType createDecimalRoundType() {
        return new DecimalRoundDefaults();
    }

    /**
     * Create an instance of {@link ArrayConstraintsType }
     * 
     */
    public ArrayConstraintsType createArrayConstraintsType() {
        return new ArrayConstraintsAdapter();
    }

    /**
     * Create an instance of {@link ImplementationType }
     * 
     */
    public ImplementationType createImplementationType() {
        return new Implementation();
    }

    /**
     * Create an instance of {@link DefaultExpressionStringType }
     * 
     */
    public DefaultExpressionStringType createDefaultExpressionStringType() {
        return new DefaultExpressionString();
    }

    /**
     * Create an instance of {@link ActualArrayParamType }
     * 
     */
    public ActualArrayParamType createActualArrayParamType() {
        return new ArrayParam();
    }

    /**
     * Create an instance of {@link ActualCompositeParamType }
     * 
     */
    public ActualCompositeParamType createActualCompositeParamType() {
        return new CompositeParam();
    }

    /**
     * Create an instance of {@link ActualSimpleParamType }
     * 
     */
    public ActualSimpleParamType createActualSimpleParamType() {
        return new SimpleParam();
    }

    /**
     * Create an instance of {@link ArrayElementSelectorType }
     * 
     */
    public ArrayElementSelectorType createArrayElementSelectorType() {
        return new ArrayElementEntity();
    }

    /**
     * Create an instance of {@link ImplementationItemType }
     * 
     */
    public ImplementationItemType createImplementationItemType() {
        return new ImplementationItem();
    }

    /**
     * Create an instance of {@link EnumValueFilterType }
     * 
     */
    public EnumValueFilterType createEnumValueFilterType() {
        return new EnumValueFilter();
    }

    /**
     * Create an instance of {@link ViewSourceType }
     * 
     */
    public ViewSourceType createViewSourceType() {
        return new ReferencedViewSource();
    }

    /**
     * Create an instance of {@link ViewType }
     * 
     */
    public ViewType createViewType() {
        return new SourcedView();
    }

    /**
     * Create an instance of {@link StringEnumType }
     * 
     */
    public StringEnumType createStringEnumType() {
        return new StringEnumeration();
    }

    /**
     * Create an instance of {@link PathType }
     * 
     */
    public PathType createPathType() {
        return new PathReference();
    }

    /**
     * Create an instance of {@link StringEntityType }
     * 
     */
    public StringEntityType createStringEntityType() {
        return new StringEntity();
    }

    /**
     * Create an instance of {@link DateEntityType }
     * 
     */
    public DateEntityType createDateEntityType() {
        return new DateEntity();
    }

    /**
     * Create an instance of {@link ArrayEntryConstraintsType }
     * 
     */
    public ArrayEntryConstraintsType createArrayEntryConstraintsType() {
        return new EntryConstraints();
    }

    /**
     * Create an instance of {@link DecimalConstraintsType }
     * 
     */
    public DecimalConstraintsType createDecimalConstraintsType() {
        return new DecimalConstraints2();
    }

    /**
     * Create an instance of {@link EnumerationType }
     * 
     */
    public EnumerationType createEnumerationType() {
        return new Enumeration2();
    }

    /**
     * Create an instance of {@link ImportType }
     * 
     */
    public ImportType createImportType() {
        return new ImportEntry();
    }

    /**
     * Create an instance of {@link ProcessorType }
     * 
     */
    public ProcessorType createProcessorType() {
        return new ProcessorBinding();
    }

    /**
     * Create an instance of {@link StringConstraintsType }
     * 
     */
    public StringConstraintsType createStringConstraintsType() {
        return new StringConstraints();
    }

    /**
     * Create an instance of {@link InterfaceItemType }
     * 
     */
    public InterfaceItemType createInterfaceItemType() {
        return new InterfaceItem();
    }

    /**
     * Create an instance of {@link DecimalEntityType }
     * 
     */
    public DecimalEntityType createDecimalEntityType() {
        return new DecimalDataItem();
    }

    /**
     * Create an instance of {@link EntitySelectorType }
     * 
     */
    public EntitySelectorType createEntitySelectorType() {
        return new ConditionalSelector();
    }

    /**
     * Create an instance of {@link SecondaryArrayType.PrimaryKeys }
     * 
     */
    public SecondaryArrayType.PrimaryKeys createSecondaryArrayTypePrimaryKeys() {
        // The nested class is created directly, since no concrete class is registered for it.
        return new SecondaryArrayType.PrimaryKeys();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DomainType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.domainmodel.example/xmlns/domain/1", name = "domain")
    public JAXBElement<DomainType> createDomain(DomainType value) {
        // The cast requires a DomainModel2; passing any other DomainType fails with a
        // ClassCastException.
        return new JAXBElement<DomainType>(_Domain_QNAME, ((Class) DomainModel2.class), null, ((DomainModel2) value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.domainmodel.example/xmlns/domain/1", name = "array")
    public JAXBElement<ArrayType> createArray(ArrayType value) {
        // Passing an ArrayType that is not an ArrayEntity2 fails with a ClassCastException.
        return new JAXBElement<ArrayType>(_Array_QNAME, ((Class) ArrayEntity2.class), null, ((ArrayEntity2) value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StructureType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.domainmodel.example/xmlns/domain/1", name = "structure")
    public JAXBElement<StructureType> createStructure(StructureType value) {
        // Passing a StructureType that is not a RepeatingStructure fails with a
        // ClassCastException.
        return new JAXBElement<StructureType>(_Structure_QNAME, ((Class) RepeatingStructure.class), null, ((RepeatingStructure) value));
    }

}
