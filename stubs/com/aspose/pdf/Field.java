// Stand-in for Aspose.PDF's Field: one form field.
package com.aspose.pdf;

public class Field {
}
