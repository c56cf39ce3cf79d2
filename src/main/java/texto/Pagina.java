/*
 * A singleton that holds the label's geometry, the shared cursor, and the CPCL instruction buffer
 * that text calls append to. configurarEtiqueta stores the printer width in inches, the density
 * and the label length, then clears the buffer. configurarMargenes recomputes the usable area and
 * the corners. Both rebuild puntoInicial, puntoFinal and puntoReal, so either call puts the cursor
 * back at the top-left margin. getDoLabel wraps the buffer with the header and PRINT.
 */
package texto;

import figuras.Figuras;

import recursos.Cursor;

/**
 * Clase singleton para definir las etiquetas que se utilizaran para imprimir, ancho y alto.
 *
 */
public class Pagina {

    public static final int PUNTOS_POR_PULGADA = 203;
    public static final boolean NORMAL = true;
    public static final boolean ROTATE90 = false;

    private static Pagina myInstance = null;

    private int anchoImpresora;
    private int densidadImpresora;
    private int largoEtiqueta;

    private int anchoEtiqueta;
    private int altoEtiqueta;
    public  int altoReal;
    public  int anchoReal;
    private boolean orientacionEtiqueta;

    private int margenSuperior = 0;
    private int margenIzquierda = 0;
    private int margenDerecha = 0;
    private int margenInferior = 0;

    public Cursor puntoInicial;
    public Cursor puntoFinal;
    public Cursor puntoReal;

    private static Figuras figura;

    private String strInstrucciones;

    public static Pagina getInstance() {
        if (myInstance == null) {
            myInstance = new Pagina();
            // figura is created only with the first instance, and mostrarMargen relies on it.
            figura = new Figuras();
        }
        return myInstance;
    }

    public void configurarEtiqueta(int _anchoImpresora, int _densidadImpresora, boolean _orientacion, int _largoEtiqueta) {
        anchoImpresora = _anchoImpresora;
        densidadImpresora = _densidadImpresora;
        orientacionEtiqueta = _orientacion;
        largoEtiqueta = _largoEtiqueta;
        calculoDatosEtiqueta();

        // The buffer is cleared after the geometry is set, so calling this again throws away every
        // instruction added so far.
        strInstrucciones = "";
    }

    public void configurarMargenes(int _margenSuperior, int _margenIzquierda, int _margenDerecha, int _margenInferior) {
        margenSuperior = _margenSuperior;
        margenIzquierda = _margenIzquierda;
        margenDerecha = _margenDerecha;
        margenInferior = _margenInferior;

        calculoDatosEtiqueta();
    }

    public void mostrarMargen() {
        // Before configurarEtiqueta has run, both corners are still null.
        figura.rectangulo(puntoInicial, puntoFinal, 2, false);
    }

    private void calculoDatosEtiqueta() {
        if (orientacionEtiqueta) {
            // With NORMAL (true), inches times dpi gives the width along X and the length gives Y.
            // ROTATE90 swaps them, so 4*203 = 812 becomes the height and 600 becomes the width.
            anchoEtiqueta = anchoImpresora * densidadImpresora;
            altoEtiqueta = largoEtiqueta;
        } else {
            anchoEtiqueta = largoEtiqueta;
            altoEtiqueta = anchoImpresora * densidadImpresora;
        }

        anchoReal = anchoEtiqueta - margenIzquierda - margenDerecha;
        altoReal = altoEtiqueta - margenSuperior - margenInferior;

        puntoInicial = new Cursor(margenIzquierda, margenSuperior);
        puntoFinal = new Cursor(anchoEtiqueta - margenDerecha, altoEtiqueta - margenInferior);
        // The working cursor is a separate object that starts at the top-left margin, so moving it
        // never shifts puntoInicial.
        puntoReal = new Cursor(puntoInicial.getPointX(), puntoInicial.getPointY());
    }

    public String getStrInstrucciones() {
        return strInstrucciones;
    }

    public void setStrInstrucciones(String strInstrucciones) {
        // The buffer is null only before the first configurarEtiqueta; after that it is "" and
        // each call concatenates.
        if (this.strInstrucciones == null) {
            this.strInstrucciones = strInstrucciones;
        } else {
            this.strInstrucciones = this.strInstrucciones + strInstrucciones;
        }
    }

    public String getDoLabel() {
        // The header uses largoEtiqueta as the height whatever the orientation, with quantity 1.
        // All double quotes are removed. The buffer is left as it is, so each call gives the same
        // label.
        String etiqueta = "! 0 200 200 " + largoEtiqueta + " 1 \r\n LABEL \r\n" + strInstrucciones.replaceAll("\"", "");
        etiqueta += "PRINT \r\n";
        return etiqueta;
    }

    public Cursor getCursor() {
        // Returns the live cursor object, so incPunto calls on it move the page cursor. nuevaLinea
        // and saltoCursor replace puntoReal, though, so a reference fetched before those calls no
        // longer tracks the page.
        return puntoReal;
    }

    public void nuevaLinea() {
        // Only X goes back to the left margin and Y does not advance, because text calls have
        // already moved Y below their rows.
        puntoReal = new Cursor(puntoInicial.getPointX(), puntoReal.getPointY());
    }

}
