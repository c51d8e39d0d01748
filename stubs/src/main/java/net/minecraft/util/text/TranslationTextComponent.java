// Stand-in for Minecraft's TranslationTextComponent: a key, shown through the lang files.
package net.minecraft.util.text;

public class TranslationTextComponent extends TextComponent {
    private final String key;

    public TranslationTextComponent(String key) { this.key = key; }

    public String func_150268_i() { return key; }

    @Override protected String ownText() { return LanguageMap.translate(key); }
}
