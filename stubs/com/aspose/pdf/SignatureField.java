// Stand-in for Aspose.PDF's SignatureField: a signature field, signed or not.
package com.aspose.pdf;

public class SignatureField extends Field {

    private final Signature firma;

    SignatureField(Signature firma) {
        this.firma = firma;
    }

    public Signature getSignature() {
        return firma;
    }
}
