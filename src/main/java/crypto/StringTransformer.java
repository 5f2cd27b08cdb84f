package crypto;

public interface StringTransformer {
    String transform(String input);
}
