/*
 * Holds fixed descriptive strings about the library (version, author, date, summary) in one lazily
 * created shared instance. getInstance builds it on the first call and returns that same object
 * afterwards, and each getter returns a constant field.
 */
package info;

public class Info {
    
    private static Info informacion;
    
    private final String version = "1.0.0";
    private final String autor = "Equipo Ejemplo";
    private final String fecha = "03-06-2016";
    private final String resumen = "Libreria para manejo de la impresoras Zebra, en lenguaje cpcl, "
                                    + "la comunicacion se hace por bluetooth.";
    
    public static Info getInstance(){
        if (informacion == null)
            informacion = new Info();
        return informacion;
    }
    
    public String getVersion(){
        return version;
    }
    
    public String getAutor(){
        return autor;
    }
    
    public String getFecha(){
        return fecha;
    }
    
    public String getResumen(){
        return resumen;
    }
}
