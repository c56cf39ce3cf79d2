/*
 * Runs the program's main and checks the label it prints. With an address argument it also checks
 * what reaches the printer file of that name in the folder that zebra.bluetooth names.
 */
package lorrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NewClassTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    @After
    public void limpiar() {
        System.clearProperty("zebra.bluetooth");
    }

    /**
     * Swaps System.out for a buffer around main and restores it in finally, so a failing main does
     * not leave later output captured.
     */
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
        // The printed label is checked by its header, frame, some text lines, inverse lines and
        // ending.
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
        // The label ends with PRINT, followed by one line separator.
        assertTrue(etiqueta.endsWith("PRINT \r\n" + System.lineSeparator()));
    }

    @Test
    public void enviaLaEtiquetaALaImpresoraDeLaDireccion() throws Exception {
        File impresora = carpeta.newFile("00:11:22:33:44:55");
        System.setProperty("zebra.bluetooth", carpeta.getRoot().getPath());

        String salida = correr(impresora.getName());

        // Read as ISO-8859-1, so each received byte maps to one character.
        String recibido = new String(Files.readAllBytes(impresora.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(recibido.startsWith("! 0 200 200 600 1"));
        // The printed text is exactly what the printer received, followed by one line separator.
        assertEquals(salida, recibido + System.lineSeparator());
    }
}
