/*
 * Builds CPCL alignment and letter-spacing commands. justificarTexto maps a justification name to
 * CENTER, RIGHT or LEFT with a width. The two spacing methods remember the last SETSP value and
 * emit a command only when that value changes.
 */
package recursos;

public class Justificacion {

    public static final String CENTRADO = "CENTRADO";
    public static final String DERECHA = "DERECHA";
    public static final String IZQUIERDA = "IZQUIERDA";
    public static final String COMPLETO = "COMPLETO";

    private int espacioAnterior = 0;

    public String justificarTexto(int _ancho, String _justificacion) {
        switch (_justificacion) {
            case CENTRADO:
                return "CENTER " + _ancho + "\r\n";
            case DERECHA:
                return "RIGHT " + _ancho + " \r\n";
            case IZQUIERDA:
                return "LEFT " + _ancho + " \r\n";
            // COMPLETO and any unknown name fall here and produce LEFT with no width.
            default:
                return "LEFT \r\n";
        }
    }

    public String espacioEntreLetras(int _numeroCaracteres, int _anchoCaracter, int _puntosDisponibles) {
        // The spare dots are shared out per character with integer division. For example, 10
        // characters of width 14 in 160 dots give (160-140)/10 = 2. A count of zero throws
        // ArithmeticException.
        int espacio = (_puntosDisponibles - (_numeroCaracteres * _anchoCaracter)) / _numeroCaracteres;
        if (espacio != espacioAnterior) {
            espacioAnterior = espacio;
            return "SETSP " + espacio + " \r\n";
        }
        return "";
    }

    /**
     * Emits SETSP 0 only if a nonzero spacing is active, so the spacing never leaks into later
     * text.
     */
    public String resetEspacioEntreLetras(){
        if (espacioAnterior != 0){
            espacioAnterior = 0;
            return "SETSP 0 \r\n";
        }
        return "";
    }

}
