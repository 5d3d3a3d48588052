/*
 * Wraps NavController.navigate so an action is followed only when it can be found and does not
 * lead to where the user already is. Both overloads search the current destination's actions
 * first, then the graph's global actions.
 */
package fr.lannevo.utils

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Looks the action up on the current destination first, then among the graph's global actions.
 * Does nothing if neither has it, instead of letting navigate throw.
 */
fun NavController.navigateSafe(
    @IdRes resId: Int, args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    // Example: with the list current and an action to the menu, a first call navigates; once the
    // menu is current, the same id resolves to nothing or to the menu itself, and nothing happens.
    with(currentDestination?.getAction(resId) ?: graph.getAction(resId)) {
        // Skips navigation when already at the action's destination, so a repeated trigger does
        // not push the same screen twice.
        if (this != null && (currentDestination == null || currentDestination!!.id != destinationId)) navigate(
            resId,
            args,
            navOptions,
            navExtras
        )
    }
}

/**
 * Same checks as the resource-id overload, keyed on the direction's actionId.
 */
fun NavController.navigateSafe(direction: NavDirections) {
    with(
        currentDestination?.getAction(direction.actionId) ?: graph.getAction(
            direction
                .actionId
        )
    ) {
        // With no current destination, an action that was found is always followed.
        if (this != null && (currentDestination == null || currentDestination!!.id != destinationId)) navigate(
            direction
        )
    }
}
