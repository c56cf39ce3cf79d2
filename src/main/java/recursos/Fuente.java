package recursos;

import texto.Pagina;

/**
 * Define las propiedades de la fuente
 */
public class Fuente {

    private static final int PUNTOS_TIPOGRAFICOS_POR_PULGADA = 72;

    protected String nombre;
    protected double tamano;
    protected int alto;
    protected int ancho;

    /**
     * @param _nombre Nombre de la fuente ( ejem: INSTRUCT.CPF )
     * @param _tamano Tamano de la fuente en puntos tipograficos (72 puntos = 1 pulgada)
     * @param _padding Espacio extra que se mantendra entre lineas
     */
    public Fuente(String _nombre, double _tamano, int _padding) {
        nombre = _nombre;
        tamano = _tamano;
        // Converts points to printer dots. The cast comes before the division, so 5.3 points gives
        // (int)(203*5.3) = 1075, and 1075/72 = 14 dots.
        ancho = (int)(Pagina.PUNTOS_POR_PULGADA * tamano) / PUNTOS_TIPOGRAFICOS_POR_PULGADA;
        // BaseTexto uses ancho as the width of each character when wrapping and alto plus spacing
        // as the step from one line to the next.
        alto = ancho + _padding;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @return the tamano
     */
    public double getTamano() {
        return tamano;
    }

    /**
     * @return the alto
     */
    public int getAlto() {
        return alto;
    }

    /**
     * @return the ancho
     */
    public int getAncho() {
        return ancho;
    }

}
