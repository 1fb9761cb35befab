/*
 * An Ant task that converts XLIFF files to TMX. Ant calls one setter for each attribute in the
 * build file, each setter stores the value in a single input object, and execute passes that
 * object to a new BlancoXliff2TmxProcess.
 */
package blanco.xliff2tmx.task;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

import blanco.xliff2tmx.BlancoXliff2TmxProcess;
import blanco.xliff2tmx.task.valueobject.BlancoXliff2TmxProcessInput;

/**
 * XLIFF ファイルを TMX ファイルへ変換する Ant タスクです。
 */
public class BlancoXliff2TmxTask extends Task {
    /**
     * Ant 呼び出しのパラメータ。既定値はバリューオブジェクトのものです。
     */
    protected final BlancoXliff2TmxProcessInput fInput = new BlancoXliff2TmxProcessInput();

    /**
     * Ant maps each attribute to the setter of the same name and converts values such as "true",
     * "yes" or "on" to booleans; attributes left out keep the value object's defaults.
     */
    public void setVerbose(final boolean argVerbose) {
        fInput.setVerbose(argVerbose);
    }

    public void setSourcedir(final String argSourcedir) {
        fInput.setSourcedir(argSourcedir);
    }

    public void setTargetdir(final String argTargetdir) {
        fInput.setTargetdir(argTargetdir);
    }

    public void setTargetfile(final String argTargetfile) {
        fInput.setTargetfile(argTargetfile);
    }

    public void setCheckalttranspleiades(final boolean argCheckalttranspleiades) {
        fInput.setCheckalttranspleiades(argCheckalttranspleiades);
    }

    public void setChecktmomit(final boolean argChecktmomit) {
        fInput.setChecktmomit(argChecktmomit);
    }

    /**
     * パラメータを処理クラスへ渡して実行します。失敗した場合はそのメッセージでビルドを終了します。
     */
    @Override
    public void execute() throws BuildException {
        try {
            new BlancoXliff2TmxProcess().execute(fInput);
        } catch (IllegalArgumentException ex) {
            throw new BuildException(ex.getMessage(), ex);
        } catch (Exception ex) {
            throw new BuildException(ex);
        }
    }
}
