/*
 * Converts the XLIFF files of a source directory into TMX translation-memory documents. execute
 * validates the input through checkInput, then lists the .xlf and .xliff files in name order and
 * parses each one with a namespace-aware DOM builder. For every file element, appendUnits copies
 * each qualifying trans-unit as a tu with two tuv children into a document built by newTmx. With
 * targetdir, one TMX is written per XLIFF file and a fresh document is started after each one.
 * With targetfile, all units collect in one document that is written at the end.
 */
package blanco.xliff2tmx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import blanco.xliff2tmx.message.BlancoXliff2TmxMessage;
import blanco.xliff2tmx.task.valueobject.BlancoXliff2TmxProcessInput;

/**
 * sourcedir の XLIFF ファイルを読み込み、TMX ファイルを書き出す処理クラスです。
 */
public class BlancoXliff2TmxProcess {
    /**
     * メッセージ。
     */
    protected final BlancoXliff2TmxMessage fMessage = new BlancoXliff2TmxMessage();

    /**
     * 入力をチェックしたうえで、sourcedir の XLIFF ファイルを TMX ファイルへ変換します。
     * 
     * @param argInput Ant 呼び出しのパラメータ。
     * @throws IllegalArgumentException 入力が正しくない場合。メッセージは BlancoXliff2TmxMessage のものです。
     * @throws IOException 入出力に失敗した場合。
     * @throws SAXException XLIFF ファイルを解析できなかった場合。
     * @throws ParserConfigurationException XML パーサを作成できなかった場合。
     * @throws TransformerException TMX ファイルを書き出せなかった場合。
     */
    public void execute(final BlancoXliff2TmxProcessInput argInput) throws IOException,
            SAXException, ParserConfigurationException, TransformerException {
        // Prints the input before validation, so invalid input is printed too; the tests look for
        // the flag values in this text.
        if (argInput.getVerbose()) {
            System.out.println(argInput.toString());
        }
        // Must run before listFiles, which relies on sourcedir being a directory and on the output
        // location already existing.
        final File fileSourcedir = checkInput(argInput);

        // The suffix match is case-sensitive, so a file such as "a.XLF" is skipped, and non-XLIFF
        // files like note.txt are ignored.
        final File[] xliffFiles = fileSourcedir.listFiles(file -> file.isFile()
                && (file.getName().endsWith(".xlf") || file.getName().endsWith(".xliff")));
        // Sorting fixes the processing order; in targetfile mode it decides the order of the tu
        // elements and which file supplies srclang.
        Arrays.sort(xliffFiles);

        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getLocalName returns null for parsed elements, so no
        // source, target or alt-trans child would ever match in appendUnits.
        factory.setNamespaceAware(true);
        final DocumentBuilder builder = factory.newDocumentBuilder();
        Document tmx = newTmx(builder);
        for (File xliffFile : xliffFiles) {
            // The "*" namespace matches file elements whether or not the XLIFF declares a
            // namespace.
            final NodeList files = builder.parse(xliffFile).getElementsByTagNameNS("*", "file");
            int count = 0;
            for (int index = 0; index < files.getLength(); index++) {
                count += appendUnits(tmx, (Element) files.item(index), argInput);
            }
            if (argInput.getVerbose()) {
                System.out.println("XLIFF ファイル[" + xliffFile + "]を読み込みました。翻訳単位: " + count + " 件");
            }
            // checkInput guarantees that exactly one of targetdir and targetfile is set, so a null
            // here means per-file output.
            if (argInput.getTargetfile() == null) {
                // The filter guarantees a dot in the name, so "b.xliff" becomes "b.tmx" and
                // lastIndexOf never returns -1.
                final String name = xliffFile.getName();
                writeTmx(tmx, new File(argInput.getTargetdir(), name.substring(0,
                        name.lastIndexOf('.')) + ".tmx"), argInput.getVerbose());
                // A new document keeps the units of each output separate and lets srclang be set
                // again from the next file.
                tmx = newTmx(builder);
            }
        }
        // Written even when no XLIFF file was found, giving a TMX with an empty body and no
        // srclang.
        if (argInput.getTargetfile() != null) {
            writeTmx(tmx, new File(argInput.getTargetfile()), argInput.getVerbose());
        }
    }

    /**
     * 入力をチェックし、必要な出力ディレクトリを作成します。
     * 
     * @param argInput Ant 呼び出しのパラメータ。
     * @return 読み込み元ディレクトリ。
     * @throws IllegalArgumentException 入力が正しくない場合。
     * @throws IOException パスの正規化に失敗した場合。
     */
    protected File checkInput(final BlancoXliff2TmxProcessInput argInput) throws IOException {
        // A null or nonexistent sourcedir gives MBXL2T01; an existing non-directory gives MBXL2T02
        // below.
        if (argInput.getSourcedir() == null || new File(argInput.getSourcedir()).exists() == false) {
            throw new IllegalArgumentException(fMessage.getMbxl2t01(argInput.getSourcedir()));
        }
        final File fileSourcedir = new File(argInput.getSourcedir());
        if (fileSourcedir.isDirectory() == false) {
            throw new IllegalArgumentException(fMessage.getMbxl2t02(argInput.getSourcedir()));
        }
        if (argInput.getTargetdir() == null && argInput.getTargetfile() == null) {
            throw new IllegalArgumentException(fMessage.getMbxl2t03());
        }
        if (argInput.getTargetdir() != null && argInput.getTargetfile() != null) {
            throw new IllegalArgumentException(fMessage.getMbxl2t04());
        }

        if (argInput.getTargetdir() != null) {
            final File fileTargetdir = new File(argInput.getTargetdir());
            // A missing targetdir is created together with its parents; mkdirs fails, for example,
            // when a regular file lies on the path.
            if (fileTargetdir.exists() == false) {
                if (fileTargetdir.mkdirs() == false) {
                    throw new IllegalArgumentException(fMessage.getMbxl2t05(argInput.getTargetdir()));
                }
            } else if (fileTargetdir.isDirectory() == false) {
                throw new IllegalArgumentException(fMessage.getMbxl2t06(argInput.getTargetdir()));
            }
            // Canonical paths catch aliases such as "xliff/../xliff/." that name the source
            // directory itself.
            if (fileTargetdir.getCanonicalFile().equals(fileSourcedir.getCanonicalFile())) {
                throw new IllegalArgumentException(fMessage.getMbxl2t07(argInput.getSourcedir(),
                        argInput.getTargetdir()));
            }
        } else {
            final File fileTargetfile = new File(argInput.getTargetfile());
            // An existing targetfile that is a directory or is read-only is rejected; a missing
            // one is allowed.
            if (fileTargetfile.exists()
                    && (fileTargetfile.isFile() == false || fileTargetfile.canWrite() == false)) {
                throw new IllegalArgumentException(fMessage.getMbxl2t08(argInput.getTargetfile()));
            }
            // getAbsoluteFile ensures that a bare name like "all.tmx" has a parent, the working
            // directory, instead of null.
            final File fileParent = fileTargetfile.getAbsoluteFile().getParentFile();
            if (fileParent.isDirectory() == false && fileParent.mkdirs() == false) {
                throw new IllegalArgumentException(fMessage.getMbxl2t09(argInput.getTargetfile()));
            }
        }
        return fileSourcedir;
    }

    /**
     * XLIFF の file 要素の trans-unit のうち、書き出すものを TMX の tu として body に追加します。
     * 
     * @param argTmx 書き出し先の TMX。
     * @param argFile XLIFF の file 要素。
     * @param argInput Ant 呼び出しのパラメータ。
     * @return 追加した tu の数。
     */
    protected int appendUnits(final Document argTmx, final Element argFile,
            final BlancoXliff2TmxProcessInput argInput) {
        // newTmx always creates exactly one header, so item(0) is it.
        final Element header = (Element) argTmx.getElementsByTagName("header").item(0);
        // Only the first file element appended to a document sets srclang, even if it adds no
        // units. When a.xlf (en) comes before b.xliff (fr) in one targetfile, the header stays
        // "en".
        if (header.hasAttribute("srclang") == false) {
            header.setAttribute("srclang", argFile.getAttribute("source-language"));
        }
        // Finds trans-unit descendants at any depth and in any namespace.
        final NodeList units = argFile.getElementsByTagNameNS("*", "trans-unit");
        int count = 0;
        for (int index = 0; index < units.getLength(); index++) {
            final Element unit = (Element) units.item(index);
            String source = null;
            String target = null;
            boolean untranslated = false;
            // Only direct children are scanned; if a child name repeats, the last one wins.
            // getAttributeNS returns an empty string when the marker is absent.
            for (Node child = unit.getFirstChild(); child != null; child = child.getNextSibling()) {
                if ("source".equals(child.getLocalName())) {
                    source = child.getTextContent();
                } else if ("target".equals(child.getLocalName())) {
                    target = child.getTextContent();
                } else if ("alt-trans".equals(child.getLocalName())
                        && "true".equals(((Element) child).getAttributeNS(
                                BlancoXliff2TmxConstants.PLEIADES_NAMESPACE_URI, "untranslated"))) {
                    untranslated = true;
                }
            }
            // Skips units with no target or an empty one, units marked tmomit="true" only when
            // checktmomit is on, and units with the untranslated alt-trans marker only when
            // checkalttranspleiades is on.
            if (target == null || target.isEmpty()
                    || (argInput.getChecktmomit() && "true".equals(unit.getAttribute("tmomit")))
                    || (argInput.getCheckalttranspleiades() && untranslated)) {
                continue;
            }
            final Element tu = argTmx.createElement("tu");
            // The languages come from the file element's attributes, which read as an empty string
            // when absent.
            tu.appendChild(newTuv(argTmx, argFile.getAttribute("source-language"), source));
            tu.appendChild(newTuv(argTmx, argFile.getAttribute("target-language"), target));
            // newTmx appends body directly after header and nothing is ever inserted between them,
            // so the next sibling is the body.
            header.getNextSibling().appendChild(tu);
            count++;
        }
        return count;
    }

    /**
     * tuv 要素を作成します。
     * 
     * @param argTmx TMX。
     * @param argLang 言語。
     * @param argText seg のテキスト。
     * @return tuv 要素。
     */
    private static Element newTuv(final Document argTmx, final String argLang, final String argText) {
        final Element tuv = argTmx.createElement("tuv");
        // Setting the attribute in the XML namespace makes the serializer write it as the
        // predefined xml:lang attribute.
        tuv.setAttributeNS(XMLConstants.XML_NS_URI, "xml:lang", argLang);
        // appendChild returns the new seg, so the text goes into seg and not into tuv.
        tuv.appendChild(argTmx.createElement("seg")).setTextContent(argText);
        return tuv;
    }

    /**
     * header と空の body を持つ TMX 1.4 を作成します。srclang は最初の file 要素で設定されます。
     * 
     * @param argBuilder DocumentBuilder。
     * @return TMX。
     */
    private static Document newTmx(final DocumentBuilder argBuilder) {
        // srclang is left out so that appendUnits can fill it in; body must stay the element right
        // after header, because appendUnits depends on that.
        final Document tmx = argBuilder.newDocument();
        final Element root = (Element) tmx.appendChild(tmx.createElement("tmx"));
        root.setAttribute("version", "1.4");
        final Element header = (Element) root.appendChild(tmx.createElement("header"));
        header.setAttribute("creationtool", BlancoXliff2TmxConstants.PRODUCT_NAME);
        header.setAttribute("creationtoolversion", BlancoXliff2TmxConstants.VERSION);
        header.setAttribute("segtype", "sentence");
        header.setAttribute("o-tmf", "XLIFF");
        header.setAttribute("adminlang", "en");
        header.setAttribute("datatype", "plaintext");
        root.appendChild(tmx.createElement("body"));
        return tmx;
    }

    /**
     * TMX を UTF-8 のファイルへ書き出します。
     * 
     * @param argTmx TMX。
     * @param argFile 出力ファイル。
     * @param argVerbose 書き出したことを出力する場合に true。
     * @throws IOException 書き出しに失敗した場合。
     * @throws TransformerException 書き出しに失敗した場合。
     */
    private static void writeTmx(final Document argTmx, final File argFile, final boolean argVerbose)
            throws IOException, TransformerException {
        final Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // Indentation adds whitespace text between elements, which is why readers such as the
        // tests trim tuv text.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // FileOutputStream replaces any existing file, and try-with-resources closes the stream
        // even when transform throws.
        try (OutputStream out = new FileOutputStream(argFile)) {
            transformer.transform(new DOMSource(argTmx), new StreamResult(out));
        }
        if (argVerbose) {
            // Counts every tu in the document: the total over all files in targetfile mode, or the
            // units of one file in targetdir mode.
            System.out.println("TMX ファイル[" + argFile + "]を書き出しました。翻訳単位: "
                    + argTmx.getElementsByTagName("tu").getLength() + " 件");
        }
    }
}
