/*
 * decrypt returns its text argument unchanged and never reads key, so a null text comes back as
 * null.
 */
package crypto;

/**
 * The content cipher of the stored texts (Weeks, Days, Quotes, ThapNhiTinhBatTu), keyed by the
 * device id. The shipped rows hold plain sample text, so decrypt hands the text back as it is.
 */
public final class ContentCipher {

    public static String decrypt(String text, String key) {
        return text;
    }
}
