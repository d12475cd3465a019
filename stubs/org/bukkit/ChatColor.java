// Stand-in for the server API's ChatColor (not the real one): the codes this plug-in uses.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA('3'), AQUA('b'), GREEN('a'), RED('c'), GRAY('7'), STRIKETHROUGH('m'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }

    /**
     * Turns altChar followed by a colour or format code character into '§' and that code in lower
     * case; everything else stays as it was.
     */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altChar && "0123456789abcdefklmnor".indexOf(code) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
