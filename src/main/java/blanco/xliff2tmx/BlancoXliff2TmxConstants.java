package blanco.xliff2tmx;

/**
 * blancoxliff2tmxの定数定義情報だけを集めたクラスです。
 */
public class BlancoXliff2TmxConstants {
    /**
     * blancoXliff2Tmx 英字文字列。
     */
    public static final String PRODUCT_NAME = "blancoXliff2Tmx";

    /**
     * blancoxliff2tmx 英小文字文字列。
     */
    public static final String PRODUCT_NAME_LOWER = "blancoxliff2tmx";

    /**
     * blancoXliff2Tmxのバージョン情報。
     */
    public static final String VERSION = "0.0.5";

    /**
     * 生成物を格納するディレクトリ情報。
     */
    public static final String TARGET_SUBDIRECTORY = "/xliff2tmx";

    /**
     * Alt-Trans の未翻訳マーク (属性 untranslated="true") が属する Pleiades 名前空間の URI。
     */
    public static final String PLEIADES_NAMESPACE_URI = "urn:pleiades";
}
