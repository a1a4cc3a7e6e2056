/*
 * Tests ZenneRen by building small PDFs with PDFBox in a temporary folder and checking both main
 * and PdfToImage. The first test runs main with a last argument of "1", captures what it prints,
 * and expects "OK". It then expects an output of two A4 pages, each holding one image, with no
 * page images left in the folder. The other tests expect PdfToImage to return "1" for a signed PDF
 * without writing output, and "-1" for an empty file.
 */
package zenneren;

import static org.junit.Assert.*;

import com.itextpdf.text.PageSize;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZenneRenTest {

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so the file count at the
     * end sees only this test's files.
     */
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @Test
    public void reconstruyeForzadoDesdeMain() throws Exception {
        File entrada = carpeta.newFile("entrada.pdf");
        File salida = new File(carpeta.getRoot(), "salida.pdf");
        // The page-image prefix points into the temporary folder, so any image main leaves behind
        // would raise the final file count above two.
        String prefijo = carpeta.getRoot() + "/pagina";
        try (PDDocument documento = new PDDocument()) {
            documento.addPage(new PDPage());
            documento.addPage(new PDPage());
            documento.save(entrada);
        }
        // System.out is swapped for a buffer so main's printed result can be checked, and the
        // finally block restores it even if main throws.
        PrintStream consola = System.out;
        ByteArrayOutputStream impreso = new ByteArrayOutputStream();
        System.setOut(new PrintStream(impreso));
        try {
            ZenneRen.main(new String[] {entrada.getPath(), salida.getPath(), prefijo, "1"});
        } finally {
            System.setOut(consola);
        }
        assertEquals("OK", impreso.toString().trim());
        try (PDDocument documento = PDDocument.load(salida)) {
            assertEquals(2, documento.getNumberOfPages());
            for (PDPage pagina : documento.getPages()) {
                // A delta of 0 requires the exact iText A4 size, while the input pages used
                // PDFBox's default size.
                assertEquals(PageSize.A4.getWidth(), pagina.getMediaBox().getWidth(), 0);
                assertEquals(PageSize.A4.getHeight(), pagina.getMediaBox().getHeight(), 0);
                int imagenes = 0;
                // Only image XObjects are counted, so each page must carry exactly one image
                // resource.
                for (COSName nombre : pagina.getResources().getXObjectNames()) {
                    imagenes += pagina.getResources().isImageXObject(nombre) ? 1 : 0;
                }
                assertEquals(1, imagenes);
            }
        }
        // no page image is left behind
        assertEquals(2, carpeta.getRoot().list().length);
    }

    @Test
    public void revisaPdfFirmadoSinReconstruir() throws Exception {
        File entrada = carpeta.newFile("firmado.pdf");
        File salida = new File(carpeta.getRoot(), "salida.pdf");
        try (PDDocument documento = new PDDocument()) {
            documento.addPage(new PDPage());
            PDAcroForm form = new PDAcroForm(documento);
            documento.getDocumentCatalog().setAcroForm(form);
            // Giving the field a PDSignature value makes it a signed field rather than an empty
            // one.
            PDSignatureField firma = new PDSignatureField(form);
            firma.setValue(new PDSignature());
            form.getFields().add(firma);
            documento.save(entrada);
        }
        // The 0 here is the same argument main received as "1" in the first test; with a signed
        // input the call returns "1" and no output file appears.
        assertEquals("1", ZenneRen.PdfToImage(entrada.getPath(), salida.getPath(), carpeta.getRoot() + "/p", 0));
        assertFalse(salida.exists());
    }

    @Test
    public void entradaQueNoEsPdfFalla() throws Exception {
        File vacio = carpeta.newFile("vacio.pdf");
        // An empty file cannot be parsed as a PDF, and PdfToImage reports this by returning "-1"
        // instead of throwing.
        assertEquals("-1", ZenneRen.PdfToImage(vacio.getPath(), carpeta.getRoot() + "/s.pdf", carpeta.getRoot() + "/p", 0));
    }
}
