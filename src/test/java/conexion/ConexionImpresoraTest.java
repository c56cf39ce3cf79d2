/*
 * Checks the printer connection against a printer that is a file named by its address in a
 * temporary folder, which the system property zebra.bluetooth points to. Bytes sent are appended
 * to that file, so each test reads it back to see what arrived. A new file for each test, plus the
 * teardown's disconnect and property clearing, keeps one test's link and printer state out of the
 * next.
 */
package conexion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zebra.sdk.comm.ConnectionException;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConexionImpresoraTest {

    private static final String DIRECCION = "AC:3F:A4:00:00:01";

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private File impresora;

    @Before
    public void prepararImpresora() throws Exception {
        impresora = carpeta.newFile(DIRECCION);
        System.setProperty("zebra.bluetooth", carpeta.getRoot().getPath());
    }

    @After
    public void limpiar() throws Exception {
        // Closing here releases the link so the next test can open the printer again.
        ConexionImpresora.getInstance(DIRECCION).Zebra_Disconnect();
        System.clearProperty("zebra.estado");
        System.clearProperty("zebra.bluetooth");
    }

    private String recibido() throws Exception {
        // Decoded with the default charset, and the asserts that use it compare only ASCII text.
        return new String(Files.readAllBytes(impresora.toPath()));
    }

    @Test
    public void enviaCaracteresExtendidosComoUnByte() throws Exception {
        ConexionImpresora.getInstance(DIRECCION).enviarImpresion("ñ");

        // ñ must arrive as the single byte 0xF1, its ISO-8859-1 code, not as a multi-byte form.
        assertArrayEquals(new byte[]{(byte) 0xF1}, Files.readAllBytes(impresora.toPath()));
    }

    @Test
    public void impresoraNoListaLanzaSuPrimeraCausaYNoRecibeNada() throws Exception {
        // A printer that is paused and out of paper at once gives the paper message, so paper-out
        // is reported first. A state name that matches no fault still makes the printer not ready
        // and gives the generic message.
        String[][] estados = {
            {"isPaused,isPaperOut", "ERROR EN IMPRESION. Impresora sin papel."},
            {"isPartialFormatInProgress", "ERROR EN IMPRESION. La impresora no esta lista."}
        };
        for (String[] estado : estados) {
            System.setProperty("zebra.estado", estado[0]);
            try {
                ConexionImpresora.getInstance(DIRECCION).enviarImpresion("A");
                fail(estado[0]);
            } catch (IllegalStateException e) {
                assertEquals(estado[1], e.getMessage());
            }
        }
        // No send reached the printer while it was not ready.
        assertEquals("", recibido());
    }

    @Test(expected = ConnectionException.class)
    public void direccionSinImpresoraNoConecta() throws Exception {
        ConexionImpresora.getInstance("AC:3F:A4:00:00:02");
    }

    @Test
    public void reconectaTrasDesconectar() throws Exception {
        ConexionImpresora conexion = ConexionImpresora.getInstance(DIRECCION);
        conexion.Zebra_Disconnect();
        conexion.enviarImpresion("A");
        conexion.reconectarImpresora();
        conexion.enviarImpresion("B");

        // Both letters arrive, so a send after Zebra_Disconnect still reaches the printer.
        assertEquals("AB", recibido());
    }

    @Test
    public void otraConexionCierraLaAnterior() throws Exception {
        ConexionImpresora.getInstance(DIRECCION);
        // A printer file takes one link at a time, so this send succeeds only if the second
        // getInstance released the first link.
        ConexionImpresora.getInstance(DIRECCION).enviarImpresion("A");

        assertEquals("A", recibido());
    }

    @Test
    public void enlaceCaidoAvisaYReconecta() throws Exception {
        ConexionImpresora conexion = ConexionImpresora.getInstance(DIRECCION);
        // Removing the file drops the link, so the next send fails with ConnectionException and
        // its A is lost. Only B arrives after the file returns.
        impresora.delete();
        try {
            conexion.enviarImpresion("A");
            fail();
        } catch (ConnectionException e) {
        }
        impresora.createNewFile();
        conexion.enviarImpresion("B");

        assertEquals("B", recibido());
    }
}
