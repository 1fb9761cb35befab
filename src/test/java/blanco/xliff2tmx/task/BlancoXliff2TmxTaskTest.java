/*
 * Runs the task through a real Ant project. setUp writes two XLIFF 1.2 files and one non-XLIFF
 * file into a temporary sourcedir. run generates a build.xml with a taskdef and the given
 * attributes, executes it and captures standard output. segs flattens a TMX file into srclang plus
 * "lang:text" strings. Together the tests cover both output modes, both filter flags and each
 * validation message from MBXL2T01 to MBXL2T09.
 */
package blanco.xliff2tmx.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * build.xml の taskdef から Ant 自身でタスクを実行するテストです。
 */
public class BlancoXliff2TmxTaskTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /**
     * XLIFF ファイルを置く sourcedir。
     */
    private String fSourcedir;

    @Before
    public void setUp() throws Exception {
        fSourcedir = fFolder.newFolder("xliff").getPath();
        // The four units exercise the branches in turn: kept, no target, empty target, and
        // tmomit="true".
        write(fSourcedir + "/a.xlf", "<xliff version='1.2' xmlns='urn:oasis:names:tc:xliff:document:1.2'>"
                + "<file source-language='en' target-language='ja' datatype='plaintext' original='a'><body>"
                + "<trans-unit id='1'><source>One</source><target>一</target></trans-unit>"
                + "<trans-unit id='2'><source>Two</source></trans-unit>"
                + "<trans-unit id='3'><source>Three</source><target/></trans-unit>"
                + "<trans-unit id='4' tmomit='true'><source>Four</source><target>四</target></trans-unit>"
                + "</body></file></xliff>");
        // Unit 2 carries the untranslated alt-trans marker, which testTargetfileWithFlags expects
        // to drop it when checkalttranspleiades is on.
        write(fSourcedir + "/b.xliff", "<xliff version='1.2' xmlns='urn:oasis:names:tc:xliff:document:1.2'"
                + " xmlns:p='urn:pleiades'>"
                + "<file source-language='fr' target-language='de' datatype='plaintext' original='b'><body>"
                + "<trans-unit id='1'><source>Un</source><target>Eins</target></trans-unit>"
                + "<trans-unit id='2'><source>Deux</source><target>Zwei</target>"
                + "<alt-trans p:untranslated='true'><target>Deux</target></alt-trans></trans-unit>"
                + "</body></file></xliff>");
        // Must be ignored by the suffix filter, and also serves as a regular file that makes
        // directory creation fail in the error tests.
        write(fSourcedir + "/note.txt", "not xliff");
    }

    @Test
    public void testTargetdirWithDefaults() throws Exception {
        final File targetdir = new File(fFolder.getRoot(), "out");
        // The empty output shows that nothing is printed when verbose is off.
        assertEquals("", run("sourcedir='" + fSourcedir + "' targetdir='" + targetdir + "'"));

        assertEquals(Arrays.asList("a.tmx", "b.tmx"), Arrays.asList(targetdir.list()));
        // Only unit 1 survives: units 2 and 3 lack target text, and unit 4 is dropped because
        // checktmomit is on by default.
        assertEquals(Arrays.asList("en", "en:One", "ja:一"), segs(new File(targetdir, "a.tmx")));
        // Both units are kept because by default the untranslated marker is not checked.
        assertEquals(Arrays.asList("fr", "fr:Un", "de:Eins", "fr:Deux", "de:Zwei"),
                segs(new File(targetdir, "b.tmx")));
    }

    @Test
    public void testTargetfileWithFlags() throws Exception {
        // The "new" directory does not exist, so checkInput has to create the parent.
        final File targetfile = new File(fFolder.getRoot(), "new/all.tmx");
        final String output = run("sourcedir='" + fSourcedir + "' targetfile='" + targetfile
                + "' checktmomit='false' checkalttranspleiades='true' verbose='true'");

        // Turning checktmomit off lets "Four" through, the marker check drops "Deux", and srclang
        // stays "en" from a.xlf even though b's units are French.
        assertEquals(Arrays.asList("en", "en:One", "ja:一", "en:Four", "ja:四", "fr:Un", "de:Eins"),
                segs(targetfile));
        assertTrue(output, output.contains("checkalttranspleiades=true,checktmomit=false]"));
        assertTrue(output, output.contains("b.xliff]を読み込みました。翻訳単位: 1 件"));
        // 3 is the whole document: One, Four and Un.
        assertTrue(output, output.contains("all.tmx]を書き出しました。翻訳単位: 3 件"));
    }

    @Test
    public void testSourcedirAndTargetChoiceErrors() throws Exception {
        assertFails("MBXL2T01", "sourcedir='" + fSourcedir + "/none' targetdir='" + fSourcedir + "2'");
        assertFails("MBXL2T02", "sourcedir='" + fSourcedir + "/note.txt' targetdir='" + fSourcedir + "2'");
        assertFails("MBXL2T03", "sourcedir='" + fSourcedir + "'");
        assertFails("MBXL2T04", "sourcedir='" + fSourcedir + "' targetdir='" + fSourcedir + "2' targetfile='"
                + fSourcedir + "2/all.tmx'");
    }

    @Test
    public void testTargetErrors() throws Exception {
        final String source = "sourcedir='" + fSourcedir + "' ";
        // "note.txt/sub" cannot be created under a regular file (05); note.txt itself is not a
        // directory (06); "../xliff/." resolves to sourcedir (07); the temporary root is a
        // directory (08); and the parent of the last path cannot be created (09).
        assertFails("MBXL2T05", source + "targetdir='" + fSourcedir + "/note.txt/sub'");
        assertFails("MBXL2T06", source + "targetdir='" + fSourcedir + "/note.txt'");
        assertFails("MBXL2T07", source + "targetdir='" + fSourcedir + "/../xliff/.'");
        assertFails("MBXL2T08", source + "targetfile='" + fFolder.getRoot() + "'");
        assertFails("MBXL2T09", source + "targetfile='" + fSourcedir + "/note.txt/sub/all.tmx'");
    }

    private void assertFails(final String argId, final String argAttributes) throws Exception {
        try {
            run(argAttributes);
            // fail throws an AssertionError, which the BuildException catch does not swallow.
            fail(argId);
        } catch (BuildException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().startsWith("[" + argId + "] "));
        }
    }

    /**
     * taskdef と指定の属性を持つ build.xml を作成して Ant で実行し、標準出力を返します。
     */
    private String run(final String argAttributes) throws Exception {
        // newFile gives a new empty file on each call, so every run uses its own build file.
        final File buildFile = fFolder.newFile();
        write(buildFile.getPath(), "<project default='run'><taskdef name='blancoxliff2tmx'"
                + " classname='blanco.xliff2tmx.task.BlancoXliff2TmxTask'/>"
                + "<target name='run'><blancoxliff2tmx " + argAttributes + "/></target></project>");
        final Project project = new Project();
        project.init();
        // Parses the build file and registers the taskdef, loading the task class from the test
        // classpath.
        ProjectHelper.configureProject(project, buildFile);

        final PrintStream out = System.out;
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            project.executeTarget("run");
        } finally {
            // Restores the real stream even when the build throws, so a failing run cannot leave
            // System.out redirected.
            System.setOut(out);
        }
        return buf.toString("UTF-8");
    }

    /**
     * TMX の header の srclang と、各 tuv の「xml:lang:seg」を返します。
     */
    private static List<String> segs(final File argTmx) throws Exception {
        // The parse is not namespace-aware, so getAttribute("xml:lang") matches the attribute by
        // its qualified name.
        final Document tmx = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(argTmx);
        final List<String> result = new ArrayList<String>();
        result.add(((Element) tmx.getElementsByTagName("header").item(0)).getAttribute("srclang"));
        final NodeList tuvs = tmx.getElementsByTagName("tuv");
        for (int index = 0; index < tuvs.getLength(); index++) {
            final Element tuv = (Element) tuvs.item(index);
            // trim removes the indentation that writeTmx adds around seg.
            result.add(tuv.getAttribute("xml:lang") + ":" + tuv.getTextContent().trim());
        }
        return result;
    }

    private static void write(final String argPath, final String argText) throws Exception {
        Files.write(new File(argPath).toPath(), argText.getBytes(StandardCharsets.UTF_8));
    }
}
