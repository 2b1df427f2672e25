/*
 * Drives the Freezing plugin through the stub server, which is restarted before each test. Each
 * test feeds it command and action lines and checks cancellations, flight flags, positions, the
 * config file and the last message each sender received.
 */
package welbero.ArunnPanda;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class FreezingTest{
	Bukkit server;

	@Before
	public void start() throws Exception{
		server=Bukkit.start();
		// This creates both Alex and Steve, so later getPlayer calls find them.
		server.run("Alex attack Steve");
	}

	/**
	 * Counts the cancelled events among four actions by or against Steve: 4 means all are blocked,
	 * 0 means none are.
	 */
	int cancelled() throws Exception{
		int count=0;
		for(String line:new String[]{"Steve break","Steve place","Steve attack Alex","Alex attack Steve"})
			count+=server.run(line).cancelled?1:0;
		return count;
	}

	@Test
	public void startReadsAndCopiesConfigThenStops() throws Exception{
		assertEquals("\u00a74[\u00a76Freezing\u00a74] ",((Freezing)server.plugin).prefix);
		Path config=Path.of("plugins/Freezing/config.yml");
		// Files.delete throws if the file is absent, so start must already have written it.
		Files.delete(config);
		System.setIn(new ByteArrayInputStream("/ss\nstop".getBytes()));
		Bukkit.main(null);
		assertTrue(Files.exists(config)&&Bukkit.getConsoleSender().last.endsWith("="));
	}

	@Test
	public void frozenPlayerCanNotActUntilUnfrozen() throws Exception{
		Player steve=server.getPlayer("Steve");
		server.getPlayer("Alex").granted="freezing.use";
		server.run("Alex /ss Steve");
		assertTrue(steve.allowFlight&&steve.flying);
		// The stub sets the position from the event's destination, so staying at x=0 means a
		// handler reset it.
		server.run("Steve move 1 64 0");
		assertEquals(new Location(0,64,0),steve.at);
		assertEquals(4,cancelled());
		server.run("/ss Steve");
		assertFalse(steve.allowFlight||steve.flying);
		server.run("Steve move 1 64 0");
		assertEquals(new Location(1,64,0),steve.at);
		assertEquals(0,cancelled());
	}

	@Test
	public void refusalsAnswer() throws Exception{
		server.run("Alex /ss Steve");
		server.run("/ss Nobody");
		assertTrue(server.getPlayer("Alex").last.endsWith("No permission!")&&Bukkit.getConsoleSender().last.endsWith("Nobody!"));
		server.run("/ss");
		assertTrue(Bukkit.getConsoleSender().last.endsWith("Please specify a player"));
	}
}
