/*
 * Returns, in ascending order, the positions of every BrandsSection in the given list; an empty
 * list gives an empty result.
 */
package app.home

import org.fenvanix.screens.mainfeed.FeedSection

class SectionIndexFinder {
    fun findSectionIndices(sections: List<FeedSection>): List<Int> {
        val indices = mutableListOf<Int>()
        sections.forEachIndexed { sectionIndex, feedSection ->
            if (feedSection is FeedSection.BrandsSection) {
                indices += sectionIndex
            }
        }
        return indices
    }
}
