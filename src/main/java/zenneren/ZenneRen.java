package zenneren;

import com.aspose.pdf.Document;
import com.aspose.pdf.Field;
import com.aspose.pdf.Form;
import com.aspose.pdf.Signature;
import com.aspose.pdf.SignatureField;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class ZenneRen {

    public static void main(String[] args) {
        if (args.length < 4) {
            System.out.println("Uso: ZenneRen entrada.pdf salida.pdf prefijoImagen errorEx");
            return;
        }
        System.out.println(PdfToImage(args[0], args[1], args[2], Integer.parseInt(args[3])));
    }
            
    public static String PdfToImage(String inputFile, String outputFile, String fileimg, int errorEx) {
        
        int error = 0;
        String estado = "1";

        if (errorEx != 1) {
            try
                    {
                        Document pdf = new Document(inputFile);
                        
                        Form form = pdf.getForm();
                        
                        Field[] campos = form.getFields();
                        boolean tieneFirma = false;
                        
                        
                        for(Field campo:campos)
                        {
                            try{
                               if(campo instanceof SignatureField){
                                  SignatureField firma = (SignatureField) campo;
                                  Signature sig = firma.getSignature();
                                 if (sig != null)  
                                 {
                                    tieneFirma = true;
                                 }
                               }  
                            }
                            catch(NullPointerException npeCampo)
                            {
                                error = 1;
                            }
                            catch(Exception eCampo){
                                error = 1;
                            }
                        }
                        pdf.close();
                    }
            catch (Exception e)
            {
                error = 1;
            }
        }    
                
        
        // Rebuild the PDF from page images when forced or when the form could not be read
        if (errorEx == 1 || error == 1){                
        try {
            PDDocument documento = PDDocument.load(new File(inputFile));
            PDFRenderer pdfRenderer = new PDFRenderer(documento);
            
            com.itextpdf.text.Document nuevoPdf = new com.itextpdf.text.Document(PageSize.A4);
            PdfWriter.getInstance(nuevoPdf, new FileOutputStream(outputFile));
            nuevoPdf.open();
            
            for (int i = 0; i < documento.getNumberOfPages(); ++i) {
                
                BufferedImage imagenPagina = pdfRenderer.renderImageWithDPI(i, 300);
                File tempImage = new File(fileimg.trim() + i + ".png");
                ImageIO.write(imagenPagina, "PNG", tempImage);
                
                Image img = Image.getInstance(tempImage.getAbsolutePath());
                
                img.setAbsolutePosition(0, 0);
                img.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
                
                nuevoPdf.newPage();
                nuevoPdf.add(img);
                tempImage.delete();
            }
            
            nuevoPdf.close();
            documento.close();
            estado = "OK";
            return "OK";
                   
                        
        } catch (Exception e)
        {
            estado = "-1";
            return estado;
        }
        }
        
        return estado;
        
       
      
    }
}
