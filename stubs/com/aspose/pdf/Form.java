// Stand-in for Aspose.PDF's Form: the document's form fields, read by PDFBox.
package com.aspose.pdf;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;

public class Form {

    private final List<Field> campos = new ArrayList<>();

    Form(PDAcroForm acroForm) {
        if (acroForm == null) {
            return;
        }
        for (PDField campo : acroForm.getFieldTree()) {
            campos.add(campo instanceof PDSignatureField
                    ? new SignatureField(((PDSignatureField) campo).getSignature() == null ? null : new Signature())
                    : new Field());
        }
    }

    public Field[] getFields() {
        return campos.toArray(new Field[0]);
    }
}
