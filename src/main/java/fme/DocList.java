package fme;

/** SKELETON */
class DocList
{
}
