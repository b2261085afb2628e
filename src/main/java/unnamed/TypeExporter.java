/*
 * Writes an XML description of the NP or JP tax types a data source offers. For each type that has
 * data, it writes the type's display name in each of the source's locales and its forms with
 * position, selection state and localized names. export() sets up a fallback AppConfig when none
 * is configured. collectTypes() picks the types by the source's tax type, and appendDeclarations()
 * builds the elements from the source's data.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class TypeExporter {

    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger( TypeExporter.class.getName() );
    private DataTransferHandler source;

    public TypeExporter( DataTransferHandler _source ) {
        this.source = _source;
    }

    public void export( File file, String moduleCode ) throws Exception {
        // Sources that are neither NP nor JP produce no file at all.
        if ( !this.source.isNpOrJp() ) {
            return;
        }

        if ( !AppConfig.isConfigured() ) {
            TaxType tt = this.source.getType();
            // A dummy configuration is set up only when none exists, so an existing one is left as
            // it is. NP gets the app path "EG", anything else "CH".
            AppConfig.initDummy( moduleCode, tt );
            AppConfig.getInstance().setAppPath( ( tt == TaxType.TYPE_NP ? "EG" : "CH" ) );
            AppConfig.getInstance().setAppFolder( "CHE" );
            AppConfig.getInstance().setLocales( this.source.getLocales() );
        }

        Element root = new Element( "import-info" );

        // The root carries version 1, the module code and the source type's name. The format below
        // writes UTF-8 with a two-space indent and collapses empty elements.
        root.setAttribute( "version", String.valueOf( 1 ) );
        root.setAttribute( "module-code", moduleCode );
        root.setAttribute( "module-type", this.source.getType().getName() );

        appendDeclarations( root, collectTypes() );

        Format format = Format.getPrettyFormat();
        format.setEncoding( "UTF-8" );
        format.setExpandEmptyElements( false );
        format.setIndent( "  " );

        XMLOutputter outputter = new XMLOutputter();
        outputter.setFormat( format );
        // FileOutputStream replaces any existing file, and the stream is closed even if writing
        // fails.
        FileOutputStream out = new FileOutputStream( file );
        try {
            outputter.output( new Document( root ), out );
        } finally {
            out.close();
        }
    }

    private List<SteType> collectTypes() {
        // read the types for export
        List<SteType> toExport = new ArrayList<SteType>();

        TaxType type = this.source.getType();

        // Types keep SteType.values() order. Any tax type other than NP or JP yields an empty list
        // and so an empty declarations element.
        switch ( type ) {
            case TYPE_NP: {
                for ( SteType entry : SteType.values() ) {
                    if ( SteType.isNaturalPersonType( entry ) ) {
                        toExport.add( entry );
                    }
                }
                break;
            }
            case TYPE_JP: {
                for ( SteType entry : SteType.values() ) {
                    if ( SteType.isJapaneseType( entry ) ) {
                        toExport.add( entry );
                    }
                }
                break;
            }
            default:
                break;
        } // switch()

        return toExport;
    }

    private void appendDeclarations( Element root, List<SteType> toExport ) {
        // write collected types
        Element declarations = new Element( "declarations" );

        for ( SteType entry : toExport ) {
            // not all entries really exist
            if ( this.source.getSecondFields( entry ) == null ) {
                continue;
            }

            Element declaration = new Element( "declaration" );
            declaration.setAttribute( "javaSteTypeValue", String.valueOf( entry.getCode() ) );
            declaration.setAttribute( "javaSteType", "" + entry.name() );

            // The first locale in getLocales() order gets default="true". The flag is reset for
            // each form below, so each form's first name is marked as well.
            boolean defaultFound = true;

            for ( Locale locale : this.source.getLocales() ) {
                Element forStyletyp = new Element( "declaration-name" );
                forStyletyp.setAttribute( "locale", locale.getLanguage() );

                if ( defaultFound ) {
                    forStyletyp.setAttribute( "default", "true" );
                    defaultFound = false;
                }

                // Messages switches to this locale and raw mode only while the name is read, then
                // raw mode is turned off again. The locale set here stays in effect after export
                // returns.
                Messages.setLocale( locale, false );
                Messages.setRawMode( true );
                forStyletyp.setText( SteType.getDisplayName( entry ) );
                Messages.setLocaleSensitive( false );
                Messages.setRawMode( false );

                declaration.addContent( forStyletyp );
            }

            ModuleEntry e[] = this.source.getFormsFor( entry );

            // A type with no forms is dropped entirely: continue skips adding its declaration,
            // even though its names were already built.
            if ( e == null ) {
                continue;
            }

            Element forms = new Element( "forms" );

            for ( ModuleEntry form : e ) {
                Element entryForm = new Element( "form" );

                entryForm.setAttribute( "typeCode", String.valueOf( form.getType() ) );
                entryForm.setAttribute( "position", String.valueOf( form.getOrder() ) );
                entryForm.setAttribute( "selected", String.valueOf( form.isSelected() ) );

                defaultFound = true;

                for ( Locale locale : this.source.getLocales() ) {
                    Element formName = new Element( "form-name" );
                    formName.setAttribute( "locale", locale.getLanguage() );

                    if ( defaultFound ) {
                        formName.setAttribute( "default", "true" );
                        defaultFound = false;
                    }

                    Messages.setLocale( locale, false );
                    Messages.setRawMode( true );
                    formName.setText( formName( form ) );
                    Messages.setLocaleSensitive( false );
                    Messages.setRawMode( false );

                    entryForm.addContent( formName );
                }

                forms.addContent( entryForm );
            }

            declaration.addContent( forms );

            declarations.addContent( declaration );
        }

        root.addContent( declarations );
    }

    private String formName( ModuleEntry tag ) {
        // Flagged forms use the source's caption for their type code, and other forms use its
        // description.
        if ( tag.isFlagged() ) {
            return this.source.getCaption( tag.getType() );
        } else {
            return this.source.getDescription( tag.getType() );
        }
    }
}
