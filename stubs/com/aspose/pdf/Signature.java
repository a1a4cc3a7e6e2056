// Stand-in for Aspose.PDF's Signature: the value of a signed field.
package com.aspose.pdf;

/**
 * Empty here, unlike Aspose's, which carries signer details.
 */
public class Signature {
}
