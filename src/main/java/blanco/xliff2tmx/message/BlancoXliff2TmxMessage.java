package blanco.xliff2tmx.message;

/**
 * blancoXliff2Tmxのメッセージクラス。
 * 
 */
public class BlancoXliff2TmxMessage {

    /**
     * メッセージのリソースを保持します。
     */
    protected final BlancoXliff2TmxMessageResourceBundle fBundle = new BlancoXliff2TmxMessageResourceBundle();

    /**
     * エントリ 01 (MBXL2T01) に対応するメッセージです。
     * 
     * @param sourceDir ソースディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t01(final String sourceDir) {
        // Null is rejected here with an IllegalArgumentException, so the bundle never formats it
        // as the text null. The parameter is named by position (arg0), not by its Java name.
        if (sourceDir == null) {
            throw new IllegalArgumentException("メソッド[getMbxl2t01]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
        }

        // The entry ID is added here, outside the bundle, so resource texts must not repeat it.
        // Example with no resource file: getMbxl2t01("src") returns "[MBXL2T01] 指定された
        // sourcedir[src]は存在しません。".
        return "[MBXL2T01] " + fBundle.getMbxl2t01(sourceDir);
    }

    /**
     * エントリ 02 (MBXL2T02) に対応するメッセージです。
     * 
     * @param sourceDir ソースディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t02(final String sourceDir) {
        if (sourceDir == null) {
            throw new IllegalArgumentException("メソッド[getMbxl2t02]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
        }

        return "[MBXL2T02] " + fBundle.getMbxl2t02(sourceDir);
    }

    /**
     * エントリ 03 (MBXL2T03) に対応するメッセージです。
     * 
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t03() {

        // Takes no argument, so there is no null check and the bundle text is returned
        // unformatted.
        return "[MBXL2T03] " + fBundle.getMbxl2t03();
    }

    /**
     * エントリ 04 (MBXL2T04) に対応するメッセージです。
     * 
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t04() {

        return "[MBXL2T04] " + fBundle.getMbxl2t04();
    }

    /**
     * エントリ 05 (MBXL2T05) に対応するメッセージです。
     * 
     * @param targetDir ターゲットディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t05(final String targetDir) {
        if (targetDir == null) {
            throw new IllegalArgumentException("メソッド[getMbxl2t05]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
        }

        return "[MBXL2T05] " + fBundle.getMbxl2t05(targetDir);
    }

    /**
     * エントリ 06 (MBXL2T06) に対応するメッセージです。
     * 
     * @param targetDir ターゲットディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t06(final String targetDir) {
        if (targetDir == null) {
            throw new IllegalArgumentException("メソッド[getMbxl2t06]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
        }

        return "[MBXL2T06] " + fBundle.getMbxl2t06(targetDir);
    }

    /**
     * エントリ 07 (MBXL2T07) に対応するメッセージです。
     * 
     * @param sourceDir ソースディレクトリ。
     * @param targetDir ターゲットディレクトリ。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t07(final String sourceDir,final String targetDir) {
        // sourceDir is checked first, so when both are null the message names arg0.
        if (sourceDir == null) {
            throw new IllegalArgumentException("メソッド[getMbxl2t07]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
        }
        if (targetDir == null) {
            throw new IllegalArgumentException("メソッド[getMbxl2t07]のパラメータ[arg1]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
        }

        // Arguments are passed in the order {0}=sourceDir, {1}=targetDir.
        return "[MBXL2T07] " + fBundle.getMbxl2t07(sourceDir,targetDir);
    }
    /**
     * エントリ 08 (MBXL2T08) に対応するメッセージです。
     * 
     * @param targetFile ターゲットファイル。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t08(final String targetFile) {
        if (targetFile == null) {
            throw new IllegalArgumentException("メソッド[getMbxl2t08]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
        }

        return "[MBXL2T08] " + fBundle.getMbxl2t08(targetFile);
    }
    /**
     * エントリ 09 (MBXL2T09) に対応するメッセージです。
     * 
     * @param targetFile ターゲットファイル。
     * @return 成形されたメッセージ。
     */
    public String getMbxl2t09(final String targetFile) {
        if (targetFile == null) {
            throw new IllegalArgumentException("メソッド[getMbxl2t09]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
        }

        return "[MBXL2T09] " + fBundle.getMbxl2t09(targetFile);
    }
}
