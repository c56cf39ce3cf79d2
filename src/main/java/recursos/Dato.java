package recursos;

/**
 * Guarda datos simples;
 */
public class Dato {

    private String leyenda;
    private int valor;

    /**
     * Holds a label and an integer value, such as a month and its amount for the bar chart.
     */
    public Dato(String _leyenda, int _valor) {
        leyenda = _leyenda;
        valor = _valor;
    }

    /**
     * @return the leyenda
     */
    public String getLeyenda() {
        return leyenda;
    }

    /**
     * @return the valor
     */
    public int getValor() {
        return valor;
    }

}
