package org.bukkit.event.player;

import org.bukkit.entity.Player;

/* Stand-in for the Bukkit API: a player's command line as typed, leading "/" included */
public record PlayerCommandPreprocessEvent(Player getPlayer, String getMessage) {
}
