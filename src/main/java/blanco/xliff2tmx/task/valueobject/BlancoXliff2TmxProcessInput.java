/*
 * Holds the settings for one conversion run as mutable fields: verbose output, source directory,
 * target directory and file, and two check flags, each read and written through a getter/setter
 * pair with no validation. toString renders every field in declaration order for logging.
 */
package blanco.xliff2tmx.task.valueobject;

/**
 * Ant 呼び出しのパラメータ設定を保持するバリューオブジェクトです。
 */
public class BlancoXliff2TmxProcessInput {
    /**
     * 実行状況をあらわす出力を行う場合に true を指定します。
     */
    private boolean fVerbose = false;

    /**
     * 読み込み元ディレクトリ。
     */
    private String fSourcedir;

    /**
     * 出力ディレクトリ。
     */
    private String fTargetdir;

    /**
     * 出力ファイル。
     */
    private String fTargetfile;

    /**
     * Alt-Trans の Pleiades 名前空間の未翻訳マークのチェックを行うかどうか。
     */
    private boolean fCheckalttranspleiades = false;

    /**
     * TMomit のチェックを行うかどうか。
     */
    private boolean fChecktmomit = true;

    public void setVerbose(final boolean argVerbose) {
        fVerbose = argVerbose;
    }

    public boolean getVerbose() {
        return fVerbose;
    }

    /**
     * Stores the value as given; null or an empty string is accepted, and unset directory and file
     * fields stay null.
     */
    public void setSourcedir(final String argSourcedir) {
        fSourcedir = argSourcedir;
    }

    public String getSourcedir() {
        return fSourcedir;
    }

    public void setTargetdir(final String argTargetdir) {
        fTargetdir = argTargetdir;
    }

    public String getTargetdir() {
        return fTargetdir;
    }

    public void setTargetfile(final String argTargetfile) {
        fTargetfile = argTargetfile;
    }

    public String getTargetfile() {
        return fTargetfile;
    }

    public void setCheckalttranspleiades(final boolean argCheckalttranspleiades) {
        fCheckalttranspleiades = argCheckalttranspleiades;
    }

    public boolean getCheckalttranspleiades() {
        return fCheckalttranspleiades;
    }

    /**
     * Unlike the other boolean flag, this one defaults to true, so the TMomit check stays on
     * unless a caller turns it off.
     */
    public void setChecktmomit(final boolean argChecktmomit) {
        fChecktmomit = argChecktmomit;
    }

    public boolean getChecktmomit() {
        return fChecktmomit;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("blanco.xliff2tmx.task.valueobject.BlancoXliff2TmxProcessInput[");
        buf.append("verbose=" + fVerbose);
        // String concatenation prints an unset field as the text null rather than throwing.
        buf.append(",sourcedir=" + fSourcedir);
        buf.append(",targetdir=" + fTargetdir);
        buf.append(",targetfile=" + fTargetfile);
        buf.append(",checkalttranspleiades=" + fCheckalttranspleiades);
        buf.append(",checktmomit=" + fChecktmomit);

        buf.append("]");
        return buf.toString();
    }
}
