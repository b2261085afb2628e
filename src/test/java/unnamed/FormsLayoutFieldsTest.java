package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltavia.app.tool.FormListLoader;
import com.beltavia.app.tool.TaxContext;
import com.beltavia.module.NE.tax.data.NeuchatelTaxDefinition;
import com.beltavia.module.NE.tax.data.TaxFormFields2;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FormsLayoutFieldsTest {

	private static final Set<String> BANK_DATA = Set.of("PD/BankName", "PD/IBANkontoNr", "PD/IBANPostkontoNr",
		"PD/KontoAuf", "PD/PostKontoAuf", "FB/Tx009", "FB/TxIbanBank", "FB/TxIbanPost", "FB/TxTitulaireBank", "FB/TxTitulairePost");

	/**
	 * Each form of the NE forms list has its layout (forms/vj, read as the program reads it) with
	 * its pages; each field of the layout (page fields and table columns) stands under a code its
	 * form's keys define (the NE definition's, or those TableIds holds, as TaxFormFields2's), and
	 * each key of the NE definition's forms stands in the layout. FB draws PD's bank data (values
	 * BankDetails makes by name, without a key) in place of its own copies (Annexe100Page).
	 */
	@Test
	void everyListedFormHasALayoutWithTheFieldsOfItsKeys() throws Exception {
		// The keys register with the NE definition as their classes load.
		File keys = new File(NeuchatelTaxDefinition.class.getResource("NeuchatelTaxDefinition.class").toURI()).getParentFile();
		for (String name : keys.list()) {
			Class.forName("com.beltavia.module.NE.tax.data." + name.replaceAll("\\.class$", ""));
		}
		Module2 more = TaxFormFields2.categoryChoice.getModule().getModule();
		AppConfig.init("test", true, ModuleCode.NE, TaxType.TYPE_NP, 2014);
		String xml = new String(getClass().getResourceAsStream("/com/beltavia/app/NE/config/forms_NE_1.xml").readAllBytes(), StandardCharsets.UTF_8);
		FormList forms = new FormListLoader(new TaxContext()).loadFormsFromString(xml);
		int count = 0;
		for (Iterator<FormItem> it = forms.formIterator(); it.hasNext(); count++) {
			FormItem form = it.next();
			FormDocument layout = new FormDocument();
			layout.loadFile("forms/vj/" + form.getDescription());
			assertEquals(form.getItemCount(), layout.getPageCount(), form.getDescription());
			List<AbstractControl> fields = new ArrayList<AbstractControl>();
			for (int p = 0; p < layout.getPageCount(); p++) {
				AbstractPage page = layout.getPage(p);
				for (int i = 0; i < page.getControlCount(); i++) {
					AbstractControl control = page.getControl(i);
					fields.add(control);
					for (int j = 0; control instanceof TableControl && j < ((TableControl) control).getChildCount(); j++) {
						fields.add(((TableControl) control).getChild(j));
					}
				}
			}
			Set<String> codes = new HashSet<String>();
			Set<ModuleNode> nodes = new HashSet<ModuleNode>();
			for (AbstractControl field : fields) {
				if (BANK_DATA.contains(field.getPath())) {
					continue;
				}
				ModuleNode node = field.getId().length() == 0 ? null : NeuchatelTaxDefinition.getInstance().getNode(field.getName());
				ModuleNode other = field.getId().length() == 0 ? null : more.getNode(field.getName());
				if (node != null) {
					assertTrue(node.getKey(field.getId()) != null || (other != null && other.getKey(field.getId()) != null),
						form.getDescription() + ": no key " + field.getPath());
					codes.add(node.getCode() + "/" + field.getId());
					nodes.add(node);
				}
			}
			assertTrue(!nodes.isEmpty(), form.getDescription() + " shows no field");
			for (ModuleNode node : nodes) {
				for (Object key : node.getKeys()) {
					String code = node.getCode() + "/" + ((DataKey<?>) key).getKey();
					assertTrue(codes.contains(code) || BANK_DATA.contains(code), form.getDescription() + " lacks " + node.getCode() + "/" + key);
				}
			}
		}
		assertEquals(35, count);
	}

	/**
	 * The set-up keeps the first control of a name (FormRegistry), so a page field named like a table column of
	 * its form keeps or feeds nothing: no layout shows one, but for the page values the code reads (annex 2's
	 * travel costs, VehicleAllowance; annex 6's page 2 A006, last year's import; annex 1's participations,
	 * NumberNrz500, and Nr022_pro, Nr022_T_Pro, NrRendementBrut_tot).
	 */
	@Test
	void noPageFieldDuplicatesATableColumnButTheKnownPageValues() throws Exception {
		Set<String> pageValues = new HashSet<String>(List.of("BA/Fahrkosten_ST", "BA/Fahrkosten_EG", "FM/Tx017", "WH/Cb000", "WH/Cb001",
			"WH/Nr011", "WH/Nr012", "WH/Nr013", "WH/Nr014", "WH/Nr015", "WH/Nr022_pro", "WH/Nr022_T_Pro", "WH/NrRendementBrut_tot"));
		for (String file : new File("forms/vj").list((dir, name) -> name.matches("NE_.*\\.tfdx"))) {
			String form = file.substring(0, file.length() - ".tfdx".length());
			FormDocument layout = new FormDocument();
			layout.loadFile("forms/vj/" + form + ".tfdx");
			Set<String> columns = new HashSet<String>();
			List<AbstractControl> fields = new ArrayList<AbstractControl>();
			for (int p = 0; p < layout.getPageCount(); p++) {
				for (int i = 0; i < layout.getPage(p).getControlCount(); i++) {
					AbstractControl control = layout.getPage(p).getControl(i);
					fields.add(control);
					for (int j = 0; control instanceof TableControl && j < ((TableControl) control).getChildCount(); j++) {
						columns.add(((TableControl) control).getChild(j).getPath());
					}
				}
			}
			for (AbstractControl field : fields) {
				assertTrue(!columns.contains(field.getPath()) || pageValues.contains(field.getPath()),
					form + ": the page field " + field.getPath() + " duplicates a table column");
			}
		}
	}

	/** A layout's shape style hashes the bytes of its flags (Checksum.intBytes): flags 0 and 255 differ. */
	@Test
	void shapeStylesWithOtherFlagsHashApart() {
		ShapeStyle all = new ShapeStyle();
		all.setFlags(0xFF);
		assertNotEquals(new ShapeStyle().hashCode(), all.hashCode());
	}

	/** A stored shape style with a bitmap fill (kind 3) is read with the bitmap's transform and bounds. */
	@Test
	void shapeStyleReadsItsBitmapFill() throws Exception {
		ByteArrayOutputStream style = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(style);
		out.writeInt(1); // flags: fill
		out.writeFloat(1f);
		out.write(new byte[] { 0, 0, 2, 3, 1 }); // cap, join, miter limit, fill kind bitmap, line kind solid
		out.writeInt(7); // the bitmap's transform: index 7, identity matrix
		out.writeByte(0);
		for (float f : new float[] { 10f, 20f, 30f, 40f }) {
			out.writeFloat(f);
		}
		out.writeInt(0xFF000000); // line colour
		out.writeFloat(1f); // scale
		ByteArrayOutputStream stored = new ByteArrayOutputStream();
		new DataOutputStream(stored).writeInt(style.size());
		style.writeTo(stored);
		ShapeStyle read = new ShapeStyle();
		read.read(new DataInputStream(new ByteArrayInputStream(stored.toByteArray())));
		assertEquals(7, read.getFillBitmap().getTransform().getIndex());
		assertEquals(new Rectangle2D.Float(10f, 20f, 30f, 40f), read.getFillBitmap().getBounds());
	}

	/** A copied label (a copied layout page copies its controls) keeps the font size of its text. */
	@Test
	void aCopiedLabelKeepsItsFontSize() {
		LabelElement label = new LabelElement(new FormDocument(new ThemeLibrary(), 1).getPage3(0));
		label.setFontSize(12);
		assertEquals(12, ((LabelElement) label.clone()).getTextStyle().getFontSize());
	}
}
