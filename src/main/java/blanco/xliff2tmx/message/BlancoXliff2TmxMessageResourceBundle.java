/*
 * Builds the text of the numbered MBXL2T messages: each getter looks up its key in a resource
 * bundle and falls back to a built-in Japanese pattern when the bundle or the key is absent. A
 * constructor loads the bundle once into fResourceBundle, and every getter reads it afterward.
 * Getters that take arguments fill the pattern's placeholders with MessageFormat. The two getters
 * without arguments return the pattern unchanged. BlancoXliff2TmxMessage in this package creates
 * an instance with the default constructor and adds the bracketed entry code in front of each
 * result.
 */
package blanco.xliff2tmx.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * blancoXliff2Tmxのメッセージ取り出しクラス。
 * 
 */
    class BlancoXliff2TmxMessageResourceBundle {
    /** メッセージのリソースファイルからメッセージを取り出すためのResourceBundle。 */
    private ResourceBundle fResourceBundle;

    /**
     * デフォルトロケールでメッセージのリソースファイルからメッセージを 取り出すためのコンストラクタ。
     */
    public BlancoXliff2TmxMessageResourceBundle() {
        // A missing bundle is swallowed on purpose, so fResourceBundle stays null and every getter
        // falls back to its hard-coded pattern instead of failing at construction.
        try {
            fResourceBundle = ResourceBundle
                    .getBundle("blanco/xliff2tmx/message/BlancoXliff2TmxMessage");
        } catch (MissingResourceException ex) {
        }
    }

    /**
     * 指定されたロケールでメッセージのリソースファイルからメッセージを 取り出すためのコンストラクタ。
     * 
     * @param locale
     *            ロケール。
     */
    public BlancoXliff2TmxMessageResourceBundle(final Locale locale) {
        // Same fallback rule as the default constructor, but the bundle is resolved for the given
        // locale rather than the default one.
        try {
            fResourceBundle = ResourceBundle.getBundle(
                    "blanco/xliff2tmx/message/BlancoXliff2TmxMessage", locale);
        } catch (MissingResourceException ex) {
        }
    }

    /**
     * 指定されたロケールとクラスローダでメッセージのリソースファイルからメッセージを 取り出すためのコンストラクタ。
     * 
     * @param locale
     *            ロケール。
     * @param loader
     *            ClassLoader。
     */
    public BlancoXliff2TmxMessageResourceBundle(final Locale locale,
            final ClassLoader loader) {
        // The loader decides where the properties are searched, which matters when the bundle
        // lives outside this class's own class loader; a failed lookup again leaves the field
        // null.
        try {
            fResourceBundle = ResourceBundle.getBundle(
                    "blanco/xliff2tmx/message/BlancoXliff2TmxMessage", locale,
                    loader);
        } catch (MissingResourceException ex) {
        }
    }

    /**
     * このクラスが含有しているResourceBundleを返します。
     * 
     * @return このクラスが含有しているResourceBundle。
     */
    public ResourceBundle getResourceBundle() {
        // May return null when construction could not find the bundle, so callers must check
        // before use.
        return fResourceBundle;
    }

    /**
     * エントリ 01 (MBXL2T01) に対応するメッセージを取り出します。
     * 
     * <pre>
     * 指定された sourcedir[{0}]は存在しません。
     * </pre>
     * 
     * @param sourceDir ソースディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t01(final String sourceDir) {
        // The built-in pattern is the default; it is replaced only when the bundle exists and
        // defines key MBXL2T01.
        String strFormat = "指定された sourcedir[{0}]は存在しません。";
        // A bundle can load yet lack this key, so the lookup itself is guarded as well as the null
        // check.
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T01");
            }
        } catch (MissingResourceException ex) {
        }

        // The pattern is parsed each call, so a bundle entry with malformed braces fails here
        // rather than at load time.
        final MessageFormat messageFormat = new MessageFormat(strFormat);
        final StringBuffer strbuf = new StringBuffer();
        // Fills {0} with sourceDir; for example "/work/src" gives "指定された
        // sourcedir[/work/src]は存在しません。". No field position is requested, so only the appended text
        // matters.
        messageFormat.format(new Object[] { sourceDir }, strbuf, null);
        return strbuf.toString();
    }

    /**
     * エントリ 02 (MBXL2T02) に対応するメッセージを取り出します。
     * 
     * <pre>
     * 指定された sourcedir[{0}]はディレクトリではありません。
     * </pre>
     * 
     * @param sourceDir ソースディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t02(final String sourceDir) {
        // Same lookup-then-fallback order as entry 01, keyed MBXL2T02.
        String strFormat = "指定された sourcedir[{0}]はディレクトリではありません。";
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T02");
            }
        } catch (MissingResourceException ex) {
        }

        final MessageFormat messageFormat = new MessageFormat(strFormat);
        final StringBuffer strbuf = new StringBuffer();
        // Substitutes sourceDir into {0} of whichever pattern was chosen above.
        messageFormat.format(new Object[] { sourceDir }, strbuf, null);
        return strbuf.toString();
    }

    /**
     * エントリ 03 (MBXL2T03) に対応するメッセージを取り出します。
     * 
     * <pre>
     * targetdir と targetfile のいずれか一方を指定する必要があります。
     * </pre>
     * 
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t03() {
        // Entry 03 has no placeholders, so the chosen pattern is returned without going through
        // MessageFormat.
        String strFormat = "targetdir と targetfile のいずれか一方を指定する必要があります。";
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T03");
            }
        } catch (MissingResourceException ex) {
        }

        // Because no formatting is applied, any quotes or braces in a bundle value for MBXL2T03
        // appear literally, unlike in the formatted entries.
        return strFormat;
    }

    /**
     * エントリ 04 (MBXL2T04) に対応するメッセージを取り出します。
     * 
     * <pre>
     * targetdir と targetfile とを同時に指定することはできません。いずれか一方だけを指定してください。
     * </pre>
     * 
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t04() {
        // Like entry 03, this entry takes no arguments and returns the raw pattern for key
        // MBXL2T04.
        String strFormat = "targetdir と targetfile とを同時に指定することはできません。いずれか一方だけを指定してください。";
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T04");
            }
        } catch (MissingResourceException ex) {
        }

        return strFormat;
    }

    /**
     * エントリ 05 (MBXL2T05) に対応するメッセージを取り出します。
     * 
     * <pre>
     * 指定された targetdir[{0}]が存在しなかったので作成を試みましたが失敗しました。
     * </pre>
     * 
     * @param targetDir ターゲットディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t05(final String targetDir) {
        // Fallback pattern for key MBXL2T05, which reports a target directory that could not be
        // created.
        String strFormat = "指定された targetdir[{0}]が存在しなかったので作成を試みましたが失敗しました。";
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T05");
            }
        } catch (MissingResourceException ex) {
        }

        final MessageFormat messageFormat = new MessageFormat(strFormat);
        final StringBuffer strbuf = new StringBuffer();
        // targetDir fills {0}.
        messageFormat.format(new Object[] { targetDir }, strbuf, null);
        return strbuf.toString();
    }

    /**
     * エントリ 06 (MBXL2T06) に対応するメッセージを取り出します。
     * 
     * <pre>
     * 指定された targetdir[{0}]はディレクトリではありません。
     * </pre>
     * 
     * @param targetDir ターゲットディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t06(final String targetDir) {
        // Fallback pattern for key MBXL2T06.
        String strFormat = "指定された targetdir[{0}]はディレクトリではありません。";
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T06");
            }
        } catch (MissingResourceException ex) {
        }

        final MessageFormat messageFormat = new MessageFormat(strFormat);
        final StringBuffer strbuf = new StringBuffer();
        messageFormat.format(new Object[] { targetDir }, strbuf, null);
        return strbuf.toString();
    }
    /**
     * エントリ 07 (MBXL2T07) に対応するメッセージを取り出します。
     * 
     * <pre>
     * sourcedir[{0}] と targetdir[{1}] とは同じディレクトリです。
     * </pre>
     * 
     * @param sourceDir ソースディレクトリ。
     * @param targetDir ターゲットディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t07(final String sourceDir, final String targetDir) {
        // The only two-argument entry; a bundle value for MBXL2T07 must use {0} for the source and
        // {1} for the target, matching the array order below.
        String strFormat = "sourcedir[{0}] と targetdir[{1}] とは同じディレクトリです。";
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T07");
            }
        } catch (MissingResourceException ex) {
        }

        final MessageFormat messageFormat = new MessageFormat(strFormat);
        final StringBuffer strbuf = new StringBuffer();
        // Argument order sets the mapping: "/a" and "/b" yield "sourcedir[/a] と targetdir[/b]
        // とは同じディレクトリです。".
        messageFormat.format(new Object[] { sourceDir, targetDir }, strbuf, null);
        return strbuf.toString();
    }
    /**
     * エントリ 08 (MBXL2T08) に対応するメッセージを取り出します。
     * 
     * <pre>
     * 指定された targetfile[{0}]に書き込みできません。
     * </pre>
     * 
     * @param targetFile ターゲットファイル。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t08(final String targetFile) {
        // Fallback pattern for key MBXL2T08, which takes the target file path.
        String strFormat = "指定された targetfile[{0}]に書き込みできません。";
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T08");
            }
        } catch (MissingResourceException ex) {
        }

        final MessageFormat messageFormat = new MessageFormat(strFormat);
        final StringBuffer strbuf = new StringBuffer();
        // targetFile fills {0}.
        messageFormat.format(new Object[] { targetFile }, strbuf, null);
        return strbuf.toString();
    }
    /**
     * エントリ 09 (MBXL2T09) に対応するメッセージを取り出します。
     * 
     * <pre>
     * 指定された targetfile[{0}]が格納されるディレクトリが存在しなかったので作成を試みましたが失敗しました。
     * </pre>
     * 
     * @param targetFile ターゲットファイル。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t09(final String targetFile) {
        // Fallback pattern for key MBXL2T09, used when the parent directory of the target file
        // could not be made.
        String strFormat = "指定された targetfile[{0}]が格納されるディレクトリが存在しなかったので作成を試みましたが失敗しました。";
        try {
            if (fResourceBundle != null) {
                strFormat = fResourceBundle.getString("MBXL2T09");
            }
        } catch (MissingResourceException ex) {
        }

        final MessageFormat messageFormat = new MessageFormat(strFormat);
        final StringBuffer strbuf = new StringBuffer();
        // targetFile fills {0}; the result is returned without the entry code, which the calling
        // message class adds.
        messageFormat.format(new Object[] { targetFile }, strbuf, null);
        return strbuf.toString();
    }
}
