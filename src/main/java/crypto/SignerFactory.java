package crypto;

public class SignerFactory {

    private static SignerFactory instance;
    private SignerFactory() {
    }

    public static SignerFactory getInstance() {
        if (instance == null) {
            instance = new SignerFactory();
        }

        return instance;
    }

    public StringTransformer newTransformer() {
        return new HmacHexSigner();
    }
}
