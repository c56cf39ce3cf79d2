package lorrotor;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class NewClassTest {

    private String correr(String... _args) {
        PrintStream original = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida, true));
        try {
            NewClass.main(_args);
        } finally {
            System.setOut(original);
        }
        return salida.toString();
    }

    @Test
    public void imprimeLaEtiquetaDeEjemplo() {
        String etiqueta = correr();

        assertTrue(etiqueta.startsWith("! 0 200 200 600 1"));
        assertTrue(etiqueta.contains("BOX 30 10 802 550 2"));
        assertTrue(etiqueta.contains("TEXT INSTRUCT.CPF 0 33 10 DETALLE DE CONSUMO"));
        assertTrue(etiqueta.contains("INVERSE-LINE 100 86 194 86 190"));
        assertTrue(etiqueta.contains("TEXT LIBERATI.CPF 0 103 65 324"));
        assertTrue(etiqueta.contains("INVERSE-LINE 636 91 730 91 185"));
        assertTrue(etiqueta.contains("TEXT LIBERATI.CPF 0 639 280 NOV"));
        assertTrue(etiqueta.contains("TEXT LIBERATI.CPF 0 369 345 Laura Gomez Rivas"));
        assertTrue(etiqueta.contains("TEXT LIBERATI.CPF 0 369 370 CL 10 NORTE 12B 34 BRR CENTRO"));
        assertTrue(etiqueta.contains("TEXT LIBERATI.CPF 0 369 395 VILLAVICENCIO"));
        assertTrue(etiqueta.endsWith("PRINT \r\n" + System.lineSeparator()));
    }
}
