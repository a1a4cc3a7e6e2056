// Stand-in for Aspose.PDF's Document, which no registry here serves: reads the PDF's form with PDFBox.
package com.aspose.pdf;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

public class Document {

    private final Form form;

    public Document(String archivo) throws IOException {
        try (PDDocument documento = PDDocument.load(new File(archivo))) {
            form = new Form(documento.getDocumentCatalog().getAcroForm());
        }
    }

    public Form getForm() {
        return form;
    }

    /**
     * Empty here; Aspose's close releases the document.
     */
    public void close() {
    }
}
