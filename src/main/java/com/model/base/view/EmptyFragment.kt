package com.model.base.view

import androidx.fragment.app.Fragment

/**
 * A blank page for a tab whose fragment could not be made.
 */
class EmptyFragment : Fragment()
